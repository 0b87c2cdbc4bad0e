package com.android.clockwork.gestures.detector.gaze;

/**
 * The default parameters of the Logistic Regression Orientation classifiers based on the
 * three-axis acceleration data. These parameters will be used to compute the likelihood of a data
 * point to belong to the classifier.
 */
public final class LogisticRegressionOrientationClassifierParams {
  public final double coefficientXAxis;
  public final double coefficientYAxis;
  public final double coefficientZAxis;
  public final double bias;

  /**
   * Arguments are in x, y, z, bias order. softDecision computes aX*x + aY*y + aZ*z + b on the
   * unit-length reading.
   */
  public LogisticRegressionOrientationClassifierParams(double aX, double aY, double aZ, double b,
      double threshold) {
    this.coefficientXAxis = aX;
    this.coefficientYAxis = aY;
    this.coefficientZAxis = aZ;
    this.bias = b;
  }
}
