/*
 * Global-actions menu entry with the screenshot icon and screen-record title. Pressing it starts a
 * fixed service in another package through an explicit intent that carries an action string. Like
 * the bug report entry, it is offered on the keyguard and before provisioning.
 */
package com.android.clockwork.globalactions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.internal.annotations.VisibleForTesting;
import com.android.internal.globalactions.SinglePressAction;

/**
 * Allows for the triggering of screen recording.
 */
@VisibleForTesting
final class ScreenRecordAction extends SinglePressAction {
    private Context context;

    /**
     * The context is kept for onPress, which starts the service from it.
     */
    ScreenRecordAction(Context context) {
        super(com.android.internal.R.drawable.ic_screenshot, com.android.internal.R.string.status_bar_screen_record);
        this.context = context;
    }

    /**
     * Returning true here and below lets recording start on a locked or unprovisioned device.
     */
    @Override
    public boolean showDuringKeyguard() {
        return true;
    }

    @Override
    public boolean showBeforeProvisioning() {
        return true;
    }

    @Override
    public void onPress() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.google.android.apps.wearable.systemui",
                "com.google.android.clockwork.systemui.screenrecord.WearRecordingService"));
        // The service chooses what to do from this action string.
        intent.setAction("com.google.android.clockwork.systemui.screenrecord.START");
        // This is a foreground-service start, so the service must call startForeground soon after
        // starting or the system stops it.
        context.startForegroundService(intent);
    }
}
