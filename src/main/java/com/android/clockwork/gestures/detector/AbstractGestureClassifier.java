package com.android.clockwork.gestures.detector;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.android.clockwork.gestures.detector.util.SynchronizedDualCircularBuffer;
import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sensor samples are buffered on the caller's thread, and detectGesture runs on a background
 * HandlerThread. Results go to the listener through mHandler. mHandler is created with no Looper
 * argument, so the constructor must run on a thread that has a Looper.
 */
public abstract class AbstractGestureClassifier implements GestureClassifier {
    private static final String TAG = AbstractGestureClassifier.class.getSimpleName();

    /**
     * The number of (time, Vec3) points to keep in the buffer.
     */
    private final int mBufferSize;

    /**
     * Average latency from sensor measurement to gesture callback.
     */
    private final long mAverageBatchingLatencyMs;

    /**
     * When true, "GESTURE NONE" decisions are also delivered to the listener.
     */
    protected boolean mDisplayNoneGesture = false;

    /**
     * Listener for incoming gesture events.
     */
    private GestureClassifierListener mGestureClassifierListener;

    /**
     * The last time gesture detection has been run in system time.
     */
    private long mLastTimeDetectionRanMs = 0L;

    /**
     * The thread running the classification.
     */
    private final GestureClassificationThread mGestureClassificationThread;

    /**
     * Flag that, when true, indicates that the classification pipeline should continue to run.
     */
    private final AtomicBoolean mGestureDetectionRunning = new AtomicBoolean();

    /**
     * Flag that, when true, indicates that a batch of sensor measurements is ready for
     * classification.
     */
    private final AtomicBoolean mBatchReady = new AtomicBoolean();

    /**
     * Handler to send data to gesture listeners on main thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * All maps share the same four keys. min starts at Long.MAX_VALUE and max at Long.MIN_VALUE,
     * so the first recorded sample replaces both.
     */
    private static final class InstrumentationData {
        public Map<String, Long> min;
        public Map<String, Long> max;
        public Map<String, Long> total;
        public Map<String, Long> num;
        public Map<String, Long> avg;

        /**
         * Passed to detectGesture so a new stroke cannot be found before the last reported one
         * ended. Updated only when an event is posted.
         */
        public long lastGestureStrokeEndTime = 0;

        private static void initMap(Map<String, Long> map, long val) {
            map.put("Staleness", val);
            map.put("Runtime (No Strokes)", val);
            map.put("Runtime (Strokes)", val);
            map.put("Latency", val);
        }

        public InstrumentationData() {
            min = new HashMap<>();
            initMap(min, Long.MAX_VALUE);
            max = new HashMap<>();
            initMap(max, Long.MIN_VALUE);
            total = new HashMap<>();
            initMap(total, 0L);
            num = new HashMap<>();
            initMap(num, 0L);
            avg = new HashMap<>();
            initMap(avg, 0L);
        }
    }
    private final InstrumentationData instrumentationData = new InstrumentationData();

    private final AtomicBoolean mFirstDataBufferRead = new AtomicBoolean();

    private final SynchronizedDualCircularBuffer<TimedVec3> mSynchronizedCircularBuffer;

    private final List<TimedVec3> mData;
    private final AccelData mAccelData;

    private long mLastTimeStampProcessed;
    private TimedVec3 mTiltOrientation = WristGestures.getDefaultStaticTiltXYZOrientation();

    /**
     * Most likely gesture given the latest set of samples.
     */
    private final GestureDecision mMostLikelyGesture = new GestureDecision("GESTURE NONE", 0.0f);

    /**
     * Time of last measurement received (ms elapsed time).
     */
    private long mLastMeasurementTimeMs = 0;

    /**
     * Temporary vector for writes.
     */
    private final TimedVec3 mTempVector = new TimedVec3(0L, 0.0f, 0.0f, 0.0f);

    /**
     * Synchronizes access to the members that track thread termination.
     */
    private final Object mSyncClassificationThreadFinished = new Object();

    /**
     * Filter the running average as new values come in using a 90% factor.
     */
    private static double RUNNING_AVERAGE_SMOOTHING_FACTOR = 0.9f;

    /**
     * Pass data of 'bufferSize' records as input.
     * @param bufferSize size of circular data buffer to gather sensor data
     * @param averageBatchingLatencyMs Average latency from sensor measurement to gesture callback.
     */
    public AbstractGestureClassifier(int bufferSize, long averageBatchingLatencyMs) {
        mAverageBatchingLatencyMs = averageBatchingLatencyMs;
        mBufferSize = bufferSize;
        mSynchronizedCircularBuffer = new SynchronizedDualCircularBuffer<>(mBufferSize);
        mData = new ArrayList<>(mBufferSize);
        mAccelData = new AccelData(mBufferSize);
        mGestureClassificationThread = new GestureClassificationThread(this);
        // The thread must be started first: getLooper only returns the looper of a live thread,
        // and prepareHandler binds to it.
        mGestureClassificationThread.start();
        mGestureClassificationThread.prepareHandler();
    }

    @Override
    public void addSensorMeasurement(long t, float x, float y, float z) {
        // Samples whose timestamp is not later than the last accepted one are dropped, including
        // duplicates, so the buffer stays strictly increasing in time. This value is never reset,
        // so a restarted session still needs newer timestamps.
        if (mLastMeasurementTimeMs < t) {
            mLastMeasurementTimeMs = t;
            // The same mTempVector instance is rewritten for every sample.
            mTempVector.swapTo(t, x, y, z);
            mSynchronizedCircularBuffer.pushCopy(mTempVector);

            // Notify the classification thread that a new batch of data is available - if enough
            // time has passed since the last notification.
            if (mGestureClassificationThread != null) {
                // Don't notify the classification thread more often than every 90 ms.
                long currentTimeMs = SystemClock.elapsedRealtime();
                // Wakes the classifier at most once per 90 ms. Samples arriving in between are
                // only buffered and are read with the next batch. At 100 Hz that is roughly one
                // wake per nine samples.
                if (currentTimeMs - mLastTimeDetectionRanMs >= 90L) {
                    // The flag is set under the monitor checkAndWait waits on. A notify sent while
                    // the classifier is busy is therefore not lost: checkAndWait reads mBatchReady
                    // under that monitor before waiting.
                    synchronized (mGestureClassificationThread) {
                        mBatchReady.set(true);
                        mGestureClassificationThread.notify();
                    }
                    mLastTimeDetectionRanMs = currentTimeMs;
                }
            }
        }
    }

    @Override
    public void setGestureClassifierListener(GestureClassifierListener listener) {
        mGestureClassifierListener = listener;
    }

    /**
     * The classification loop runs on a background thread. Background thread termination
     * is managed explicitly using {@code start()} and {@code stop()}.
     */
    @Override
    public void start() {
        // A second start while running does nothing.
        if (mGestureDetectionRunning.get()) {
            return;
        }

        // -1 ensures the first sample of a session never matches the last processed timestamp.
        mLastTimeStampProcessed = -1L;
        mGestureDetectionRunning.set(true);
        mFirstDataBufferRead.set(false);

        // Posts a message; the classification loop then runs inside that message on the background
        // thread.
        mGestureClassificationThread.startClassification();
    }

    @Override
    public void stop() {
        if (!mGestureDetectionRunning.get()) {
            return;
        }

        // Stop giving work to the classification thread.
        mGestureClassificationThread.removeRunClassificationMessages();
        // The flag is cleared under the classifier's wait monitor. The classifier therefore either
        // sees false before waiting or is woken by this notify.
        synchronized (mGestureClassificationThread) {
            // Signal to the classification thread to terminate.
            mGestureDetectionRunning.set(false);
            // Wake the classification thread from sleeping if sleeping.
            mGestureClassificationThread.notify();
        }
        // Blocks the caller until the loop has exited. An interrupt here surfaces as a
        // RuntimeException.
        synchronized (mSyncClassificationThreadFinished) {
            // Wait for the classification thread's loop to terminate.
            while (mGestureClassificationThread.isRunning()) {
                try {
                    mSyncClassificationThreadFinished.wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException("Error while trying to stop gesture detection.");
                }
            }
        }

        // Safe to clear the data buffer at this point
        // as no other threads should be reading from it.
        mSynchronizedCircularBuffer.reset();
    }

    /**
     * Check for more data in the buffer. If there is no more data, wait for new data.
     * @return true if there is more data to run classification on.
     */
    private boolean checkAndWait() {
        try {
            synchronized (mGestureClassificationThread) {
                if (!mGestureDetectionRunning.get()) {
                    return false;
                }
                if (!mBatchReady.getAndSet(false)) {
                    mGestureClassificationThread.wait();
                }
            }
        } catch (InterruptedException e) {
            System.out.println(e.getStackTrace());
        }
        return true;
    }

    /**
     * Check for gesture from most recent data from its circular buffer.
     * If there is no prediction, or if the prediction has already been reported (same time)
     * ignore.
     * Otherwise, enrich with necessary fields then call listeners.
     */
    private void checkForGesture() {
        // Check if there is new data available.
        if (!mBatchReady.getAndSet(false)) {
            if (!checkAndWait()) {
                // The classification thread should exit as mGestureDetectionRunning flag is false.
                return;
            }
        }

        // Peek last one.
        mSynchronizedCircularBuffer.getLatestK(1, mData);

        while (true) {
            // A wake without a new timestamp goes back to waiting, so the same window is never
            // classified twice.
            if (mData.size() == 0 || mLastTimeStampProcessed == mData.get(0).t) {
                if (!checkAndWait()) {
                    // The classification thread should exit as mGestureDetectionRunning flag is false.
                    return;
                }
                mSynchronizedCircularBuffer.getLatestK(1, mData);
            } else {
                break;
            }
        }

        // Add a new measurement to running average of sensor timestamp shift and system time.
        long deltaSensorTimeMs = SystemClock.elapsedRealtime() - mData.get(0).t;
        updateRunningAverageSensoreTimeShift(deltaSensorTimeMs);

        // stop's notify can return here through checkAndWait with true, so the flag is checked
        // again before doing work.
        if (!mGestureDetectionRunning.get()) {
            // The classification thread should exit as mGestureDetectionRunning flag is false.
            return;
        }

        Trace.beginSection("ReadSensorData");

        long seenDataTimeMs = SystemClock.elapsedRealtime();

        // Use the new batch to compute most likely class and the probability of each other class.
        // We pass the mTiltOrientation which is the normalized accelerometer data of the device.
        mSynchronizedCircularBuffer.getLatestK(mBufferSize, mData);

        mAccelData.setData(mData);

        Trace.endSection();

        // mData is non-empty here, because the loop above only exits with at least one sample.
        mLastTimeStampProcessed = mAccelData.lastPoint().t;

        Trace.beginSection("detectGesture");
        detectGesture(mAccelData, mTiltOrientation, instrumentationData.lastGestureStrokeEndTime,
                mMostLikelyGesture);
        Trace.endSection();

        String gesture = null;
        // && binds tighter than ||: true gestures are always reported, and NONE only when
        // mDisplayNoneGesture is set.
        if (mMostLikelyGesture.isTrueGesture() ||
                "GESTURE NONE".equals(mMostLikelyGesture.getGesture()) && mDisplayNoneGesture) {
            gesture = mMostLikelyGesture.getGesture();
        }

        if (!TextUtils.isEmpty(gesture)) {
            // The event is built before posting because mMostLikelyGesture is overwritten by the
            // next detectGesture call.
            GestureEvent gestureEvent = createGestureEvent(mMostLikelyGesture);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read at delivery time on the handler thread. Clearing it
                    // before then drops the event.
                    if (mGestureClassifierListener != null) {
                        mGestureClassifierListener.onGesture(gestureEvent);
                    }
                }
            });
            instrumentationData.lastGestureStrokeEndTime = mMostLikelyGesture.getStrokeEndTime();
        }
    }

    /**
     * Example: stroke end 10,000 sensor ms, shift 500 and batching latency 100 give 10,400 ms
     * elapsed time. If now is 10,650, the event reports 250 ms since the stroke finished.
     */
    private GestureEvent createGestureEvent(GestureDecision gestureDecision) {
        // Our best guess of when the stroke ended in elapsed real time clock.
        long estimatedStrokeFinishTimeMs =
                convertSensorTimeToSystemTime(gestureDecision.getStrokeEndTime());
        long elapsedTimeSinceStrokeFinishedMs = SystemClock.elapsedRealtime() -
                estimatedStrokeFinishTimeMs;

        return new GestureEvent(
                gestureDecision.getGesture(),
                gestureDecision.getProbability(),
                (int) elapsedTimeSinceStrokeFinishedMs,
                (int) (gestureDecision.getStrokeEndTime() - gestureDecision.getStrokeStartTime()),
                System.currentTimeMillis(),
                gestureDecision.getStrokeEndTime()
        );
    }

    /**
     * A jump of over 1000 ms replaces the average outright. Otherwise the old value keeps 90%
     * weight: average 500 with new 600 gives 510, while new 1600 gives 1600.
     */
    private void updateRunningAverageSensoreTimeShift(long newMeasurementMs) {
        // Handle potential jump in sensor time due to sensor rebooting.
        long maxTimeShiftMs = 1000;
        if (Math.abs(newMeasurementMs - mRunningAverageSensorTimeShiftMs) > maxTimeShiftMs) {
            mRunningAverageSensorTimeShiftMs = newMeasurementMs;
        } else {
            mRunningAverageSensorTimeShiftMs = (long) (mRunningAverageSensorTimeShiftMs *
                    RUNNING_AVERAGE_SMOOTHING_FACTOR + newMeasurementMs * (1 -
                    RUNNING_AVERAGE_SMOOTHING_FACTOR));
        }
    }

    /**
     * Shifts sensor time by the smoothed offset, then subtracts the average batching latency.
     */
    private long convertSensorTimeToSystemTime(long sensorTimeMs) {
        return sensorTimeMs + mRunningAverageSensorTimeShiftMs - mAverageBatchingLatencyMs;
    }

    /**
     * Runs classification against the latest data in the sensor buffer in order to determine
     * the most likely gesture.
     *
     * @param lastGestureStrokeEndTime the last time a stroke end time was determined.
     *                                 This value can be used so that a new stroke can't be
     *                                 found that occurred before this time.
     * @param mostLikelyGesture A structure that will be populated with the most likely gesture.
     */
    protected abstract void detectGesture(AccelData data, TimedVec3 orientation,
                                          long lastGestureStrokeEndTime,
                                          GestureDecision mostLikelyGesture);

    /**
     * Handles the gesture classification loop.
     */
    static private class GestureClassificationThread extends HandlerThread {
        private static final int MSG_RUN_CLASSIFICATION = 1;
        private final AbstractGestureClassifier mClassifier;
        private Handler mHandler;
        private boolean mClassificationThreadRunning = false;

        public GestureClassificationThread(AbstractGestureClassifier classifier) {
            // Runs at background priority so classification yields to foreground work.
            super("GestureClassificationThread", Process.THREAD_PRIORITY_BACKGROUND);
            mClassifier = classifier;
        }

        /**
         * Must be called from the main thread to bind the handler to the MessageQueue of this
         * background thread.
         */
        public void prepareHandler() {
            // Must run after start(), or getLooper has no looper to return.
            mHandler = new Handler(getLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_RUN_CLASSIFICATION:
                            handleRunClassification();
                            break;
                        default:
                            Log.e(TAG, "Message not recognized: " + msg.what);
                    }
                    return true;
                }
            });
        }

        public boolean isRunning() {
            return mClassificationThreadRunning;
        }

        public void removeRunClassificationMessages() {
            // Clears all messages and callbacks on this handler, not only MSG_RUN_CLASSIFICATION.
            mHandler.removeCallbacksAndMessages(null);
        }

        public void startClassification() {
            mHandler.obtainMessage(MSG_RUN_CLASSIFICATION).sendToTarget();
        }

        /**
         * The main body of the gesture classification thread.
         */
        private void handleRunClassification() {
            // This message occupies the handler thread for the whole session. Other messages wait
            // until the loop ends.
            mClassificationThreadRunning = true;

            while (mClassifier.mGestureDetectionRunning.get()) {
                Trace.beginSection("checkForGesture");
                mClassifier.checkForGesture();
                Trace.endSection();
            }

            // Signal to the calling thread that termination is complete.
            mClassificationThreadRunning = false;
            // The running flag is cleared before notify, so stop's isRunning loop sees false once
            // woken.
            synchronized (mClassifier.mSyncClassificationThreadFinished) {
                mClassifier.mSyncClassificationThreadFinished.notify();
            }
        }
    }

    /**
     * Running average (smoothed) of difference between sensor time and system time.
     */
    private long mRunningAverageSensorTimeShiftMs;
}
