/*
 * Concrete feature over a caller-owned array. Size and values both come straight from the stored
 * array, so getFeatures always sees matching counts and reflects the array's contents at the
 * moment it is called.
 */
package com.android.clockwork.gestures.feature;

import com.google.common.base.Preconditions;

/**
 * A generic float array feature that builds specific feature names from a base feature name.
 */
public final class FloatArrayFeature extends AbstractFloatArrayFeature {

  private final float[] floatArray;
  private final String baseFeatureName;

  /**
   * Keeps the caller's array itself, not a copy, so later changes to it show up in the features.
   * size() follows its length.
   */
  public FloatArrayFeature(String baseFeatureName, float[] floatArray) {
    // A null base name or null array throws NullPointerException here, not later in getFeatures.
    Preconditions.checkNotNull(baseFeatureName);
    Preconditions.checkNotNull(floatArray);

    this.floatArray = floatArray;
    this.baseFeatureName = baseFeatureName;
  }

  @Override
  public int size() {
    return floatArray.length;
  }

  @Override
  public String getBaseFeatureName() {
    return baseFeatureName;
  }

  @Override
  public float[] getFloatArray() {
    return floatArray;
  }
}
