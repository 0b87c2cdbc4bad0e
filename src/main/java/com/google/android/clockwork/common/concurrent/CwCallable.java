/*
 * A Callable that also reports a task name through CwNamed.
 */
package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.Callable;

public interface CwCallable<V> extends Callable<V>, CwNamed {
}
