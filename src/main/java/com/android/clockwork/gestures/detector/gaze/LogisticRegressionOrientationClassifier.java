package com.android.clockwork.gestures.detector.gaze;

import android.util.Log;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

/**
 * Implements the class interface for the inference in a 3-axis accelerometer logistic regression
 * classifiers for binary orientation classification.
 */
public final class LogisticRegressionOrientationClassifier implements OrientationClassifier {
  private static final String TAG = "LROrientationClassifier";

  private final LogisticRegressionOrientationClassifierParams mParams;

  /**
   * Constructs a {@code LogisticRegressionOrientationClassifier} object based on the specified
   * {LogisticRegressionOrientationClassifierParams}.
   */
  public LogisticRegressionOrientationClassifier(LogisticRegressionOrientationClassifierParams
      params) {
    Preconditions.checkNotNull(params);
    mParams = params;
  }

  /**
   * Returns the soft decision, that is, the likelihood each data point belongs to the this
   * {@code LogisticRegressionOrientationClassfier} model.
   */
  @Override
  public double softDecision(TimedVec3 vec) {
    Preconditions.checkNotNull(vec);

    float x = vec.x;
    float y = vec.y;
    float z = vec.z;
    // Normalized acceleration readings
    double r = Math.sqrt(x * x + y * y + z * z);
    // Guards division by zero. A zero reading stays (0, 0, 0), so the result is logistic(bias),
    // about 0.22 for the upright bias -1.2568.
    if (r > 0.0) {
      // After scaling, only direction counts: (0, 0, 9.8) and (0, 0, 1) give the same decision.
      x = (float) (x / r);
      y = (float) (y / r);
      z = (float) (z / r);
    }
    // Probability of watch being gazing
    double softDecision = logisticFunction(mParams.coefficientXAxis * x +
        mParams.coefficientYAxis * y + mParams.coefficientZAxis * z + mParams.bias);

    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "softDecision(" + x + ", " + y + ", " +z + ") = " + softDecision);
    }

    return softDecision;
  }

  /**
   * Returns the logistic function of the given logit value.
   */
  private static double logisticFunction(double logit) {
    // Result lies in [0, 1], with logit 0 giving 0.5. A very negative logit makes exp overflow to
    // infinity and yields 0.0 without error.
    return 1.0 / (1.0 + Math.exp(-logit));
  }
}
