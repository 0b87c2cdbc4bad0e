package com.android.clockwork.gestures.feature;

import java.util.Map;

/**
 * Represents a single, discrete feature of a gesture.
 */
public interface Feature {

  /**
   * Returns a key-value map of unnamespaced feature names and scalar values.
   */
  Map<String, Float> getFeatures();
}
