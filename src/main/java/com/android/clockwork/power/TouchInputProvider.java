/*
 * Declares an empty package-private class, with no fields or methods, widened in visibility for
 * tests.
 */
package com.android.clockwork.power;

import com.android.internal.annotations.VisibleForTesting;

@VisibleForTesting
class TouchInputProvider {
}
