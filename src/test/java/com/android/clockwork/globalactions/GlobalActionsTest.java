/*
 * Checks that pressing each global action launches the right component. The bug report action
 * starts an activity with new-task and clear-top flags. The screen record action starts a service
 * in the system UI package with a start action. Robolectric's shadow application records each
 * launch, and the test reads them back.
 */
package com.android.clockwork.globalactions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalActionsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void pressingEachActionStartsItsComponent() {
        new BugReportAction(context).onPress();
        // getNextStartedActivity takes the oldest recorded activity start, so the bug report
        // launch must be the only activity queued at this point.
        Intent report = shadowOf(context).getNextStartedActivity();
        assertEquals("com.google.android.clockwork.wcs.bugreport.TakeReportActivity",
                report.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                report.getFlags());

        new ScreenRecordAction(context).onPress();
        // Services are recorded in their own queue, so reading the activity first doesn't affect
        // this lookup.
        Intent record = shadowOf(context).getNextStartedService();
        assertEquals("com.google.android.apps.wearable.systemui", record.getComponent().getPackageName());
        assertEquals("com.google.android.clockwork.systemui.screenrecord.START", record.getAction());
    }
}
