/*
 * Maps a lux reading to a doze backlight level through a step table in which N lux thresholds
 * split the range into N+1 bands, each with one backlight value.
 */
package com.google.android.wearable.ambient;

import android.util.Log;

final class DozeBrightnessLevels {
  private final float[] mDozeBacklightLevels;
  private final float[] mDozeSensorLuxLevels;
  
  public DozeBrightnessLevels(int[] luxLevels, int[] backlightLevels) {
    // The length rule is checked only when both arrays are non-empty.
    if (backlightLevels.length > 0 && luxLevels.length > 0 && backlightLevels.length != luxLevels.length + 1)
      throw new IllegalArgumentException("Mismatch between doze lux array lengths."); 
    this.mDozeSensorLuxLevels = setArrayFormat(luxLevels);
    this.mDozeBacklightLevels = setArrayFormat(backlightLevels);
  }
  
  // Returns the level for the first lux threshold that the given lux value does not reach.
  private float getReferenceLevel(float lux, float[] levels, float[] thresholds) {
    int index = 0;
    while (true) {
      // With thresholds {10, 100} and levels {5, 20, 60}, lux 50 passes 10 but not 100, so index 1
      // gives 20; lux 100 passes both and gives 60.
      if (thresholds.length > index && lux >= thresholds[index]) {
        index++;
        continue;
      } 
      return levels[index];
    } 
  }
  
  private float[] setArrayFormat(int[] values) {
    int length = values.length;
    float[] result = new float[length];
    for (int index = 0; length > index; index++)
      result[index] = values[index]; 
    return result;
  }
  
  protected int getScreenBrightness(float lux) {
    int brightness = (int)getReferenceLevel(lux, this.mDozeBacklightLevels, this.mDozeSensorLuxLevels);
    Log.d("DozeBrightnessLevels", "doze brightness: " + brightness + ", lux=" + lux);
    return brightness;
  }
}
