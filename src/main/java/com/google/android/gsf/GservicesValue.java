/*
 * init only fetches the context's content resolver and keeps nothing.
 */
package com.google.android.gsf;

import android.content.Context;

public abstract class GservicesValue<T> {
    public static void init(Context context) {
        context.getContentResolver();
    }
}
