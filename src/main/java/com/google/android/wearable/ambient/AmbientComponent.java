/*
 * Wraps the component captured when dreaming starts; it may wrap null, and only this package can
 * create one.
 */
package com.google.android.wearable.ambient;

import android.content.ComponentName;

/**
 * The component shown in ambient mode: the activity on top when the watch starts dreaming.
 */
public final class AmbientComponent {
    private final ComponentName mComponent;

    AmbientComponent(ComponentName component) {
        mComponent = component;
    }

    public ComponentName getComponent() {
        return mComponent;
    }
}
