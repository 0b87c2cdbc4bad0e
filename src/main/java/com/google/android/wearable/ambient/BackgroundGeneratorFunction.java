/*
 * Adapts an AmbientLiteBackgroundGenerator to a Guava Function. Each input must be a Bitmap; it is
 * passed to createAmbientLiteBackground and the same Bitmap object is then returned as the result.
 */
package com.google.android.wearable.ambient;

import android.graphics.Bitmap;

import com.google.common.base.Function;

public final class BackgroundGeneratorFunction implements Function {
    public final AmbientLiteBackgroundGenerator generator;

    public BackgroundGeneratorFunction(AmbientLiteBackgroundGenerator generator) {
        this.generator = generator;
    }

    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.generator.createAmbientLiteBackground(bitmap);
        return bitmap;
    }
}
