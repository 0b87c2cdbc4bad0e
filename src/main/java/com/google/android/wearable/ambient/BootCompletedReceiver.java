/*
 * Starts AmbientService whenever this receiver gets a broadcast, logging first; the intent's
 * action is not checked.
 */
package com.google.android.wearable.ambient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompletedReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        SecLogUtil.logI("Ambient", "start AmbientService by BootCompleted");

        Intent serviceIntent = new Intent(context, AmbientService.class);
        context.startService(serviceIntent);
    }
}
