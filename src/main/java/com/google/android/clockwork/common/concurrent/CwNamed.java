package com.google.android.clockwork.common.concurrent;

/**
 * Lets a task report the CwTaskName it belongs to.
 */
public interface CwNamed {
    CwTaskName getName();
}
