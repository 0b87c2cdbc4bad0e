/*
 * Checks that an AsyncFutureTask runs its callable and that get then returns the callable's
 * result. It also checks that toString begins with the callable's task name followed by '@'.
 */
package com.google.android.clockwork.common.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CwAsyncTaskTest {

    @Test
    public void aFutureTaskRunsItsCallableUnderItsName() throws Exception {
        CwTaskName name = new CwTaskName();
        AsyncFutureTask<String> task =
                new AsyncFutureTask<>(new CwCallable<String>() {
                    @Override
                    public String call() {
                        return "done";
                    }

                    @Override
                    public CwTaskName getName() {
                        return name;
                    }
                });
        // run is called directly on the test thread before get, so no executor is involved.
        task.run();
        assertEquals("done", task.get());
        // The prefix is built from the same CwTaskName the callable returns, so the name must come
        // from getName.
        assertTrue(task.toString().startsWith(name + "@"));
    }
}
