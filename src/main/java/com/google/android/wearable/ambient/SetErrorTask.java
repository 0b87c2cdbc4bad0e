/*
 * An AtomicTask that fails on purpose: run() throws the stored Throwable and never completes
 * normally. The catch passes it to sneakyThrow, so checked exceptions leave run() without a throws
 * clause; a null error makes the throw statement raise NullPointerException.
 */
package com.google.android.wearable.ambient;

public final class SetErrorTask implements AmbientLiteManager.AtomicTask {
    public final Throwable error;

    public SetErrorTask(Throwable error) {
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            throw this.error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
