/*
 * Three TWM interaction states, listed as none, requested and began display; nothing here enforces
 * the transitions between them.
 */
package com.google.android.clockwork.sidekick;

import com.android.internal.annotations.VisibleForTesting;

/**
 * Visible for tests; ordinal() follows the listed order, so reordering the constants changes it.
 */
@VisibleForTesting
enum TWMState {
    TWM_STATE_NONE, // Not interacting with TWM.
    TWM_STATE_REQUESTED, // Requested TWM to display notification.
    TWM_STATE_BEGAN_DISPLAY; // TWM began to display notification.
}
