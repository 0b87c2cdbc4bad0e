/*
 * Runs ungaze estimation over and over on a background executor and reports ungaze gestures to a
 * single listener. start() submits one looping task. On each pass the task builds a fresh gaze
 * state from the accelerometer settings, blocks in estimate(), cleans up, and posts the result
 * through a Handler to the thread that called start(). stop() cancels the task with interruption,
 * which ends the loop. start() submits a new task only once the previous future reports done.
 * Listener changes and notifications are synchronized on the instance.
 */
package com.android.clockwork.gestures.detector.ungaze;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.android.clockwork.gestures.detector.GestureEvent;
import com.android.clockwork.gestures.detector.WristGestureDetectorListener;
import com.android.clockwork.gestures.detector.gaze.GazeState;
import com.android.clockwork.gestures.detector.gaze.GazeStateFactory;
import com.android.clockwork.gestures.detector.gaze.UnGazeState;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultUngazeDetector implements UngazeDetector {
    private static final String TAG = DefaultUngazeDetector.class.getSimpleName();
    // min estimation time of a single run of gaze and ungaze state detector for validity,
    // in milliseconds.
    private static final double MIN_ESTIMATION_TIME_MS = 500;
    private final ExecutorService mExecutor;

    // the accelerometer sampling rate.
    private int mAccelerometerSamplingRateHz = 100;

    // the accelerometer batching latency interval.
    private int mAccelerometerBatchingIntervalUs = 200000; // 0.2 sec in microseconds.

    private final Context mContext;
    /**
     * Atomic because setGesturesEnabled runs on the caller's thread while the worker reads the
     * flag at the start of each pass.
     */
    private final AtomicBoolean mGesturesEnabled = new AtomicBoolean();

    private WristGestureDetectorListener mGestureListener;
    private long mStartTimeMs;
    /**
     * Future of the current looping task; null until the first start().
     */
    private Future mTaskFuture;


    public DefaultUngazeDetector(final Context context, final int accelRateHz,
                                 final boolean enabled, final ExecutorService eService) {
        mContext = context;
        mAccelerometerSamplingRateHz = accelRateHz;
        mGesturesEnabled.set(enabled);
        mExecutor = eService;
    }

    public DefaultUngazeDetector(final Context context, final int accelRateHz,
                                 final boolean enabled) {
        // A single worker thread runs the estimation loop.
        this(context, accelRateHz, enabled, Executors.newSingleThreadExecutor());
    }

    @Override
    public void setGesturesEnabled(final boolean enabled) {
        mGesturesEnabled.set(enabled);
    }

    private void startUngazeStateEstimation() {
        // Set once per task, not per loop pass; both the validity check and the gesture duration
        // are measured from it.
        mStartTimeMs = SystemClock.elapsedRealtime();
        Log.d(TAG, "startUngazeStateEstimation(). startTime = " + mStartTimeMs);
        // The no-argument Handler binds to the calling thread's Looper, so start() must run on a
        // Looper thread, and listeners are notified on that thread.
        final Handler notifyHandler = new Handler();
        mTaskFuture = mExecutor.submit(new Runnable() {
            @Override public void run() {
                logDebug("startUngazeStateEstimation. runTime =  "
                                 + SystemClock.elapsedRealtime());
                // Exits only when a caught exception sets interrupted; each pass creates and
                // discards its own gaze state.
                while (true) {
                    boolean interrupted = false;
                    UnGazeState.UnGazeStateParamsBuilder unGazeStateParamsBuilder =
                            new UnGazeState.UnGazeStateParamsBuilder();
                    // Read fresh on each pass, so an enable change takes effect at the next
                    // estimation.
                    if (!mGesturesEnabled.get()) {
                        // lower the min time on target threshold to 0.2 secs.
                        unGazeStateParamsBuilder.setMinTimeOnTargetMs(200L);
                    }
                    GazeState gazeState = GazeStateFactory.createUnGazeStateWithParams(
                            mContext, mAccelerometerSamplingRateHz,
                            mAccelerometerBatchingIntervalUs, unGazeStateParamsBuilder.build());

                    boolean isGazing = true;
                    try {
                        isGazing = gazeState.estimate();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        logDebug(
                                "interrupted; runTime =  " + SystemClock.elapsedRealtime());
                    } catch (UnsupportedOperationException e) {
                        interrupted = true;
                        logDebug("Could not register sensors for gaze detection.");
                    } catch (RuntimeException e) {
                        interrupted = true;
                        logDebug("Run time exception while estimating gaze state.");
                    } finally {
                        // Releases the gaze state whether estimate returns or throws.
                        gazeState.cleanup();
                    }

                    if (interrupted) {
                        return;
                    } else {
                        // Measured from task start, not from this pass, so only results within 500
                        // ms of start() are dropped; for example, a start at 10000 and a result at
                        // 10300 gives 300, which is skipped.
                        double runTime = SystemClock.elapsedRealtime() - mStartTimeMs;
                        if (runTime >= MIN_ESTIMATION_TIME_MS) {
                            logDebug("got gazeState estimation result: isGazing=" + isGazing);
                            final boolean finalIsGazing = isGazing;
                            // Moves the callback off the executor thread onto the Handler's
                            // thread.
                            notifyHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    notifyListeners(finalIsGazing);
                                }
                            });
                        } else {
                            Log.d(TAG, "Not considering ungaze event, due to runtime of "
                                    + runTime + " < " + MIN_ESTIMATION_TIME_MS);
                        }
                    }
                }
            }
        });
    }

    private synchronized void notifyListeners(boolean isGazing) {
        logDebug("notifyListeners(isGazing=" + isGazing + ")");
        // Only a not-gazing result produces a gesture event; gazing results are ignored.
        if (!isGazing) {
            Log.d(TAG, "Ungaze event occurred; emitting gesture event!");
            long endTimeMs = SystemClock.elapsedRealtime();
            // For example, a start at 10000 and a current time of 12350 give a duration of 2350
            // ms.
            int durationMs = (int) (endTimeMs - mStartTimeMs);
            GestureEvent gestureEvent =
                    new GestureEvent("GESTURE UNGAZE", 0, 0, durationMs,
                                     mStartTimeMs, endTimeMs);
            if (mGestureListener != null) {
                mGestureListener.onGesture(gestureEvent);
            }
        }
    }

    @Override public synchronized void setGestureDetectorListener(WristGestureDetectorListener listener) {
        mGestureListener = listener;
    }

    @Override
    public synchronized void start() {
        if (isEstimationTaskRunning()) {
            Log.d(TAG, "already started; leaving estimation task running.");
        } else {
            Log.d(TAG, "starting");
            startUngazeStateEstimation();
        }
    }

    @Override
    public synchronized void stop() {
        Log.d(TAG, "stopping");
        if (isEstimationTaskRunning()) {
            // cancel(true) interrupts the worker, and an InterruptedException from estimate makes
            // the loop return; the future reports done right after cancel.
            mTaskFuture.cancel(true);
        }
    }

    private boolean isEstimationTaskRunning() {
        // A task ended by an exception or by cancel counts as done, so the next start() submits a
        // new one.
        return mTaskFuture != null && !mTaskFuture.isDone();
    }

    private static void logDebug(String toLog) {
    }
}
