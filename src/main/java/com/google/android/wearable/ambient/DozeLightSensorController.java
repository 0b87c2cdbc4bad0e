/*
 * Samples the light sensor while dozing, averages a fixed count of readings and turns the average
 * into a screen brightness for the dream through a lux table. Enabling registers the listener and
 * arms timeout message 1, and each sample cancels and re-arms it. Either the last sample of a
 * batch or the timeout disables the sensor. shouldSampleLightInDoze throttles how often a batch is
 * taken, and setDozeScreenBrightness bypasses the sensor, taking brightness from a second table
 * keyed by screen state.
 */
package com.google.android.wearable.ambient;

import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class DozeLightSensorController {
  private static String TAG = DozeLightSensorController.class.getSimpleName();
  /**
   * Static, so the enabled state is shared by every instance of this class.
   */
  private static boolean sLightSensorEnabled = false;
  private DozeBrightnessLevels mBrightnessLevels;
  private final AmbientDream mDream;
  /**
   * Sensor events are delivered on this handler too, so samples and timeouts run on the main
   * looper in order.
   */
  private Handler mHandler = new DozeLightSensorHandler(Looper.getMainLooper());
  private Sensor mLightSensor;
  private int mAccumulatedLux;
  private int mLightSampleCount;
  private int mRefreshModulus;
  private final int mSensorSampleGracePeriod;
  private final int mSensorSampleSize;
  private final int mRefreshTime;
  private final boolean mSamplingOffloadSupported;
  private SensorManager mSensorManager;
  private final int mLightSensorWarmUpTimeConfig;
  private final int mLightSensorRate;
  private SecDozeBrightnessLevels mSecBrightnessLevels;
  private final SensorEventListener mLightSensorListener = new SensorEventListener() {
      public void onAccuracyChanged(Sensor sensor, int accuracy) {}
      
      public void onSensorChanged(SensorEvent event) {
        if (!sLightSensorEnabled)
          return; 
        // A sample arrived, so the pending timeout is dropped before processing.
        mHandler.removeMessages(1);
        float f = event.values[0];
        handleLightSample(f);
        // handleLightSample may have just disabled the sensor at the end of a batch, so the
        // timeout is re-armed only if sampling continues.
        if (sLightSensorEnabled)
          mHandler.sendEmptyMessageDelayed(1, mLightSensorRate + mSensorSampleGracePeriod); 
      }
    };
  
  public DozeLightSensorController(Resources resources, SensorManager mSensorManager, AmbientDream dream) {
    this.mSensorManager = mSensorManager;
    mDream = dream;
    this.mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    this.mRefreshTime = resources.getInteger(R.integer.config_dozeBrightnessRefreshTime);
    this.mSamplingOffloadSupported = resources.getBoolean(R.bool.config_dozeOffloadSupported);
    this.mSensorSampleGracePeriod = resources.getInteger(R.integer.config_dozeSensorSampleGracePeriod);
    this.mSensorSampleSize = resources.getInteger(R.integer.config_dozeSensorSampleSize);
    this.mLightSensorWarmUpTimeConfig = resources.getInteger(17694832);
    int batchTimeMS = resources.getInteger(17694745);
    int lightSensorRate = resources.getInteger(17694744);
    // A positive configured light sensor rate wins; otherwise the batch time serves as the rate,
    // in milliseconds.
    if (lightSensorRate > 0) {
      this.mLightSensorRate = lightSensorRate;
    } else {
      this.mLightSensorRate = batchTimeMS;
    } 
    int[] dozeSensorLuxLevels = resources.getIntArray(R.array.config_dozeSensorLuxLevels);
    int[] dozeBrightnessBacklightValues = resources.getIntArray(R.array.config_dozeBrightnessBacklightValues);
    this.mBrightnessLevels = new DozeBrightnessLevels(dozeSensorLuxLevels, dozeBrightnessBacklightValues);
    int[] normalBrightnessLevels = resources.getIntArray(R.array.config_secNormalBrightnessValues);
    int[] secDozeBrightnessLevels = resources.getIntArray(R.array.config_secDozeBrightnessValues);
    int[] chargingBrightnessLevels = resources.getIntArray(R.array.config_secChargingBrightnessValues);
    this.mSecBrightnessLevels = new SecDozeBrightnessLevels(normalBrightnessLevels, secDozeBrightnessLevels, chargingBrightnessLevels);
  }
  
  void setDozeScreenBrightness(int screenState, boolean fromSensor) {
      int brightness = this.mSecBrightnessLevels.getScreenBrightness(screenState, fromSensor);
      this.mDream.setDozeScreenBrightness(brightness);
  }
  
  boolean shouldSampleLightInDoze(boolean force) {
    if (mRefreshTime > 0) {
      // With mRefreshTime 3 the counter goes 1, 2, 0, so every third call is forced; a
      // non-positive mRefreshTime leaves force as passed.
      this.mRefreshModulus = (this.mRefreshModulus + 1) % this.mRefreshTime;
      force = (force || this.mRefreshModulus == 0);
    } 
    // True only when offload is unsupported, the sample size is positive and force is set.
    return !(this.mSamplingOffloadSupported || this.mSensorSampleSize <= 0 || !force);
  }
  
  boolean setLightSensorEnabled(boolean enabled) {
    if (enabled) {
      if (!sLightSensorEnabled) {
        Log.d(TAG, "setLightSensorEnabled: light sensor enabled");
        sLightSensorEnabled = true;
        // A batch cut short by a timeout or a disable starts over.
        this.mLightSampleCount = 0;
        this.mAccumulatedLux = 0;
        // The rate in milliseconds becomes the sampling period in microseconds.
        this.mSensorManager.registerListener(this.mLightSensorListener, this.mLightSensor, mLightSensorRate * 1000, this.mHandler);
        long warmUpTime = this.mLightSensorWarmUpTimeConfig;
        int sensorRate = this.mLightSensorRate;
        int gracePeriod = this.mSensorSampleGracePeriod;
        // Time out the sensor if no sample arrives after warm-up.
        this.mHandler.sendEmptyMessageDelayed(1, sensorRate + warmUpTime + gracePeriod);
      } 
      // Returns the requested state whether or not it changed anything.
      return true;
    } 
    if (sLightSensorEnabled) {
      this.mHandler.removeMessages(1);
      Log.d(TAG, "setLightSensorEnabled: light sensor disabled");
      sLightSensorEnabled = false;
      this.mSensorManager.unregisterListener(this.mLightSensorListener);
    } 
    return false;
  }
  
  void handleLightSample(float lux) {
    // The running sum is an int, so each addition drops the fractional lux.
    int accumulatedLux = (int)(this.mAccumulatedLux + lux);
    this.mAccumulatedLux = accumulatedLux;
    this.mLightSampleCount++;
    // Example: a sample size of 4 with readings 10, 20, 30 and 40 sums to 100 and averages 25, and
    // that lux picks the brightness.
    if (this.mLightSampleCount == this.mSensorSampleSize) {
      setLightSensorEnabled(false);
      lux = (float) this.mAccumulatedLux / this.mSensorSampleSize;
      this.mLightSampleCount = 0;
      this.mAccumulatedLux = 0;
      int brightness = this.mBrightnessLevels.getScreenBrightness(lux);
      this.mDream.setDozeScreenBrightness(brightness);
    } 
  }
  
  private final class DozeLightSensorHandler extends Handler {
    public DozeLightSensorHandler(Looper looper) {
      super(looper, null, true);
    }
    
    public void handleMessage(Message message) {
      // Message 1 is the timeout armed on enable and after each sample.
      if (message.what == 1) {
        Log.d(TAG, "DozeLightSensorHandler: light sensor timed out, disabling.");
        setLightSensorEnabled(false);
      } 
    }
  }
}
