/*
 * Declares an empty interface with no members for implementations to provide.
 */
package com.google.android.clockwork.common.time;

public interface Clock {
}
