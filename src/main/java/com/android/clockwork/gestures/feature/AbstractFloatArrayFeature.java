/*
 * Turns a subclass's float array into an immutable name-to-value map. getFeatures builds the names
 * from the base name and size, checks that the two counts agree, then pairs names and values by
 * index. Subclasses supply only the array, the base name and the size.
 */
package com.android.clockwork.gestures.feature;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Represents a Feature whose values can be extracted into a list of floats.
 */
public abstract class AbstractFloatArrayFeature implements Feature {
  @Override
  public Map<String, Float> getFeatures() {
    // Names are built first, and getFeatureNames calls size() on every loop pass, so size() must
    // not change during one getFeatures call.
    String[] featureNames = getFeatureNames();
    float[] floatArray = getFloatArray();

    // A count mismatch between getFloatArray and size throws IllegalArgumentException.
    Preconditions.checkArgument(featureNames.length == floatArray.length);

    ImmutableMap.Builder<String, Float> featureMapBuilder =
        new ImmutableMap.Builder<String, Float>();

    for (int i = 0; i < floatArray.length; ++i) {
      // Each float is boxed into the map, so later writes to the array do not alter a map that is
      // already built.
      featureMapBuilder.put(featureNames[i], floatArray[i]);
    }

    // build() throws on duplicate keys, which the indexed naming rules out within one call.
    return featureMapBuilder.build();
  }

  protected abstract String getBaseFeatureName();

  protected abstract float[] getFloatArray();

  protected abstract int size();

  /**
   * Names are the base name plus an index; base "u" with size 3 gives u_0, u_1, u_2, all distinct
   * as the map builder requires.
   */
  private String[] getFeatureNames() {
    String[] featureNames = new String[size()];
    String baseFeatureName = getBaseFeatureName();

    for (int i = 0; i < size(); ++i) {
      featureNames[i] = baseFeatureName + "_" + i;
    }

    return featureNames;
  }
}
