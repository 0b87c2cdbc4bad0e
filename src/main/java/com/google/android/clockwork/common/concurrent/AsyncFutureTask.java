/*
 * A FutureTask that also carries a CwTaskName, taken from the callable it runs, and shows that
 * name in toString.
 */
package com.google.android.clockwork.common.concurrent;

import java.util.concurrent.FutureTask;

class AsyncFutureTask<V> extends FutureTask<V> implements CwNamed {
    private CwCallable<V> callable;
    private CwRunnable runnable;

    /**
     * Keeps the callable so that getName can read its name; FutureTask itself runs it.
     */
    protected AsyncFutureTask(CwCallable<V> callable) {
        super(callable);
        this.callable = callable;
    }

    @Override
    public CwTaskName getName() {
        // A set callable takes precedence over the runnable for naming.
        return this.callable == null ? this.runnable.getName() : this.callable.getName();
    }

    @Override
    public String toString() {
        // Produces the name, then '@', then the identity hash in hex, e.g. "name@1a2b3c".
        return getName().toString() + '@' + Integer.toHexString(System.identityHashCode(this));
    }
}
