/*
 * Global-actions menu entry with the bug report icon and title. Pressing it starts one fixed
 * activity in another app package through an explicit intent, using the context given at
 * construction. The entry is shown on the keyguard and before provisioning.
 */
package com.android.clockwork.globalactions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.internal.annotations.VisibleForTesting;
import com.android.internal.globalactions.SinglePressAction;

/**
 * Allows for the triggering of bug reports.
 */
@VisibleForTesting
final class BugReportAction extends SinglePressAction {
    private Context context;

    BugReportAction(Context context) {
        super(com.android.internal.R.drawable.ic_lock_bugreport, com.android.internal.R.string.bugreport_title);
        this.context = context;
    }

    /**
     * Available on a locked or unprovisioned device, so a report can still be taken then.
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
        // The explicit component means only that activity receives the intent; if it is not
        // installed, startActivity throws ActivityNotFoundException.
        intent.setComponent(new ComponentName("com.google.android.wearable.app",
                "com.google.android.clockwork.wcs.bugreport.TakeReportActivity"));
        // NEW_TASK lets the activity start from a non-Activity context; CLEAR_TOP reuses an
        // existing instance instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
