package com.google.android.clockwork.common.concurrent;

/**
 * A Runnable that also reports a task name through CwNamed.
 */
public interface CwRunnable extends Runnable, CwNamed {
}
