/*
 * Drives wrist gesture detection from the accelerometer. The constructor starts a background
 * HandlerThread whose handler serialises start and stop requests. Sensor events are delivered to
 * that same handler, so detection state is handled on one thread. Starting takes a partial wake
 * lock, starts the classifier and registers for accelerometer samples, with or without batching;
 * stopping undoes these steps. Each sample goes to the classifier, after the real sampling rate
 * has been estimated and, when that rate is more than 10 Hz from the supported one, the samples
 * resampled to it. The classifier reports back through onGesture, which forwards to the listener
 * if one is set.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.util.Log;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The default {@link WristGestureDetector} implementation. This implementation allows the
 * notification of gestures synchronously via a {@link WristGestureDetectorListener}.
 */
final class DefaultWristGestureDetector implements WristGestureDetector, GestureClassifierListener {
    private static final String TAG = DefaultWristGestureDetector.class.getSimpleName();

    private final boolean mBatchingEnabled;
    /**
     * Requested rate; the sensor period is derived from it, and the classifier may be switched to
     * a different estimated rate.
     */
    private final int mSamplingRate; // in Hz
    /**
     * Passed to registerListener only when batching is enabled.
     */
    private final int mMaxBatchingDelayUs;

    private Context mContext;
    private GestureClassifier mGestureClassifier;
    /**
     * Held while detection runs so that the CPU keeps processing samples.
     */
    private PowerManager.WakeLock mWakeLock;

    private GestureDetectionThread mGestureDetectionThread;

    private WristGestureDetectorListener mGestureDetectorListener;

    /**
     * Creates a wrist gesture detector.
     *
     * @param samplingRate The sampling rate in Hz.
     * @param batchingEnabled Whether to enable batching.
     * @param maxBatchingDelayUs The maximum batching delay in microseconds if {@code
     *     batchingEnabled} is true.
     */
    public DefaultWristGestureDetector(
            Context context,
            GestureClassifier gestureClassifier,
            int samplingRate,
            boolean batchingEnabled,
            int maxBatchingDelayUs) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(gestureClassifier);

        mGestureClassifier = gestureClassifier;
        // The classifier reports detected gestures back to this object's onGesture.
        mGestureClassifier.setGestureClassifierListener(this);

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        // Without reference counting, a single release frees the lock however many times it was
        // acquired.
        mWakeLock.setReferenceCounted(false);

        mSamplingRate = samplingRate;
        mBatchingEnabled = batchingEnabled;
        mMaxBatchingDelayUs = maxBatchingDelayUs;

        mContext = context;
        // The thread must start before prepareHandler, because the handler is built on the
        // thread's looper, which getLooper waits for.
        mGestureDetectionThread = new GestureDetectionThread(this);
        mGestureDetectionThread.start();
        mGestureDetectionThread.prepareHandler();
    }

    @Override
    public void setGestureDetectorListener(WristGestureDetectorListener listener) {
        mGestureDetectorListener = listener;
    }

    @Override
    public void start() {
        // Runs asynchronously on the worker thread; a start while already running is ignored
        // there.
        mGestureDetectionThread.queueStartDetection();
    }

    @Override
    public void stop() {
        mGestureDetectionThread.queueStopDetection();
    }

    @Override
    public void onGesture(GestureEvent gesture) {
        // Gestures are dropped while no listener is set.
        if (mGestureDetectorListener != null) {
            mGestureDetectorListener.onGesture(gesture);
        }
    }

    public void setSamplingRateHz(int samplingRateHz) {
        // Only the classifier learns the new rate; mSamplingRate keeps the requested value, which
        // a later start still uses for the sensor period.
        mGestureClassifier.setSamplingRateHz(samplingRateHz);
    }

    /** Runs the gesture detection on a worker thread. */
    private static class GestureDetectionThread extends HandlerThread implements SensorEventListener {
        private final DefaultWristGestureDetector mDetector;
        /**
         * Returns -1 from estimateSamplingRateHz until it has an estimate, which is what the
         * checks in onSensorChanged rely on.
         */
        private final SamplingRateEstimator mSamplingRateEstimator;
        /**
         * Set on the first successful estimate when the measured rate is more than 10 Hz from the
         * supported one; after that every sample goes through mResampler.
         */
        private boolean mShouldResample = false;
        private Resampler mResampler;

        /**
         * Five preallocated points reused as the resampler's output, so resampling does not
         * allocate per event.
         */
        private final List<TimedVec3> mResampledPoints = new ArrayList<TimedVec3>(5);

        private Handler mHandler;
        private SensorManager mSensorManager;

        private Sensor mAccel;
        private boolean mIsStarted = false;
        /**
         * Stays -1 until the estimator yields a rate. Once set, it is not recomputed for this
         * thread's lifetime, even across a stop and a later start.
         */
        private int mEstimatedSamplingRate = -1;
        /**
         * Last accepted timestamp in milliseconds; events older than this are dropped.
         */
        private long mLastMeasurementTimeMs = 0;
        private static final int MIN_SAMPLING_RATE_ESTIMATION_COUNTS = 200;

        public GestureDetectionThread(DefaultWristGestureDetector detector) {
            super("GestureDetectionThread", Process.THREAD_PRIORITY_BACKGROUND);
            mDetector = detector;
            mSensorManager = (SensorManager) detector.mContext.getSystemService(Context.SENSOR_SERVICE);
            mAccel = SensorUtil.getAccelerometer(mSensorManager);
            mSamplingRateEstimator = new SamplingRateEstimator(
                    MIN_SAMPLING_RATE_ESTIMATION_COUNTS,
                    WristGestures.SEGMENTER_PARAMS_FIVE_GESTURES.keySet());

            final int maxNumResampledDataPoints = 5;
            for (int i = 0; i < maxNumResampledDataPoints; i++) {
                mResampledPoints.add(new TimedVec3(0, 0, 0 , 0));
            }
        }

        public void prepareHandler() {
            // This handler is also passed to registerListener, so control messages and sensor
            // events run one at a time, in order, on this thread.
            mHandler =
                    new Handler(getLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            switch (msg.what) {
                                case MSG_START_DETECTION: {
                                    handleStartDetection();
                                    break;
                                }
                                case MSG_STOP_DETECTOR: {
                                    handleStopDetection();
                                    break;
                                }
                                default: {
                                    // Unknown messages are logged and still reported as handled.
                                    Log.e(TAG, "Message not recognized: " + msg.what);
                                }
                            }
                            return true;
                        }
                    });
        }

        private static final int MSG_START_DETECTION = 1;
        private static final int MSG_STOP_DETECTOR = 2;

        private void queueStartDetection() {
            mHandler.sendEmptyMessage(MSG_START_DETECTION);
        }

        private void queueStopDetection() {
            // Discards all pending messages, including a start not yet processed, before the stop
            // is queued.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(MSG_STOP_DETECTOR);
        }

        private void handleStartDetection() {
            // Prevents a second registration when start is queued twice.
            if (mIsStarted) {
                return;
            }

            mIsStarted = true;

            if (!mDetector.mWakeLock.isHeld()) {
                mDetector.mWakeLock.acquire();
            }

            mDetector.mGestureClassifier.start();

            // Sensor period in microseconds from the requested rate; for example, 50 Hz gives
            // about 1 / 50 * 1000000 = 20000 us. The cast truncates any fraction.
            int samplingPeriodUs = (int) (1.0f / mDetector.mSamplingRate * 1000000);
            // With batching, the sensor may hold events for up to mMaxBatchingDelayUs and deliver
            // them together.
            if (mDetector.mBatchingEnabled) {
                if (!mSensorManager.registerListener(
                        this,
                        mAccel,
                        samplingPeriodUs,
                        mDetector.mMaxBatchingDelayUs, mHandler)) {
                    // A failed registration is only logged. Detection stays marked as started, so
                    // another start is ignored until stop is called.
                    Log.w(TAG,
                            "Accelerometer registerListener failed for sensor "
                                    + mAccel);
                }
            } else {
                if (!mSensorManager.registerListener(
                        this,
                        mAccel,
                        samplingPeriodUs, mHandler)) {
                    Log.w(TAG,
                            "Accelerometer registerListener failed for sensor "
                                    + mAccel);
                }
            }
        }

        private void handleStopDetection() {
            // A stop without a matching start does nothing.
            if (!mIsStarted) {
                return;
            }

            mDetector.mGestureClassifier.stop();

            // Removes this listener from every sensor it was registered for.
            mSensorManager.unregisterListener(this);

            if (mDetector.mWakeLock.isHeld()) {
                mDetector.mWakeLock.release();
            }

            mIsStarted = false;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only events from the chosen accelerometer are used.
            if (!event.sensor.equals(mAccel)){
                return;
            }

            // Sensor timestamps are in nanoseconds; integer division gives milliseconds, so
            // 1500000000 ns becomes 1500 ms.
            long t = event.timestamp / 1000000;
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Ignore events with lower timestamp than the last measurement timestamp.
            if (mLastMeasurementTimeMs > t) {
                return;
            }

            // Equal timestamps pass, so two events in the same millisecond both reach the
            // classifier.
            mLastMeasurementTimeMs = t;
            // Estimation runs on each event only until it first succeeds.
            if (mEstimatedSamplingRate == -1) {
                mEstimatedSamplingRate = mSamplingRateEstimator.estimateSamplingRateHz(t);
                if (mEstimatedSamplingRate != -1) {
                    if (mEstimatedSamplingRate != mDetector.mSamplingRate) {
                        // Switches the classifier to the estimated rate. The log line that follows
                        // prints mSamplingRate, which still holds the requested rate.
                        mDetector.setSamplingRateHz(mEstimatedSamplingRate);
                        Log.w(TAG, "Estimated sampling rate not equal to the asked sampling rate. asked sampling rate is: " +
                                mDetector.mSamplingRate + " closest supported sampling rate is: " + mEstimatedSamplingRate);
                    }
                    final int samplingRateResampleThreshold = 10; // 10 hz resample threshold.
                    // Resample from non-fixed sampling rate to the fixed one and then use the
                    // original classifier.
                    if (Math.abs(mSamplingRateEstimator.getExactSamplingRateHz() - mEstimatedSamplingRate) > samplingRateResampleThreshold
                            && mEstimatedSamplingRate > 0) {
                        // For example, a measured 70 Hz against an estimate of 50 Hz differs by 20
                        // Hz and turns resampling on, while 55 Hz against 50 Hz does not.
                        mShouldResample = true;
                        // Target period in whole milliseconds, such as 1000 / 50 = 20 or 1000 / 25
                        // = 40. The positive-rate check above keeps the divisor from being zero.
                        mResampler = new Resampler(1000 / mEstimatedSamplingRate);
                        Log.w(TAG, "Resampling is needed. Resample from: " + mSamplingRateEstimator.getExactSamplingRateHz() +
                                " To: " + mEstimatedSamplingRate);
                    }
                }
            }

            // Until estimation finishes, and whenever resampling is off, raw samples go straight
            // to the classifier.
            if (!mShouldResample) {
                mDetector.mGestureClassifier.addSensorMeasurement(t, x, y, z);
            } else {
                // Only the first num_resampled_points entries of the reused buffer are valid; the
                // rest may hold old values.
                final int num_resampled_points = mResampler.resample(t, x, y, z, mResampledPoints);
                for (int i = 0; i < num_resampled_points; i++) {
                    final TimedVec3 resampledPoint = mResampledPoints.get(i);
                    mDetector.mGestureClassifier.addSensorMeasurement(resampledPoint.t, resampledPoint.x,
                            resampledPoint.y, resampledPoint.z);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Accuracy changes are only logged.
            Log.w(TAG, "Sensor accuracy changed: " + sensor + " accuracy: " + accuracy);
        }
    }
}
