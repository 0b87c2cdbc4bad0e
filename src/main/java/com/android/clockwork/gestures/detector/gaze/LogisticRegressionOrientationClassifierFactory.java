package com.android.clockwork.gestures.detector.gaze;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Provides a set of logistic regression models to perform orientation classification.
 */
public final class LogisticRegressionOrientationClassifierFactory {

  public static String MODEL_TYPE_UPRIGHT = "UPRIGHT";
  public static String MODEL_TYPE_NON_UPRIGHT = "NON-UPRIGHT";
  public static String MODEL_TYPE_NON_UPRIGHT_STOMACH_LYING = "NON-UPRIGHT-STOMACH-LYING";

  /**
   * Logistic Regression parameters for the Upright model.
   */
  private static final LogisticRegressionOrientationClassifierParams UPRIGHT_PARAMS =
      new LogisticRegressionOrientationClassifierParams(0.41060307, 3.70981503, 4.0931856,
          -1.25684693, 0.5);

  /**
   * Logistic Regression parameters for the Non-Upright model.
   */
  private static final LogisticRegressionOrientationClassifierParams NON_UPRIGHT_PARAMS =
      new LogisticRegressionOrientationClassifierParams(0.01625414, 6.20000197, -1.33908312,
          -1.93466575, 0.5);

  /**
   * Arguments are the x, y and z coefficients, the bias, then the threshold.
   */
  private static final LogisticRegressionOrientationClassifierParams
      NON_UPRIGHT_STOMACH_LYING_PARAMS =
          new LogisticRegressionOrientationClassifierParams(-0.680849477003, 9.8166057026,
              17.1728729835, -4.9131714646, 0.5);

  /**
   * Keys must match the model type strings exactly. Any other string is rejected by getClassifier.
   */
  private static final Map<String, LogisticRegressionOrientationClassifierParams> PARAMS =
      ImmutableMap.of(
          MODEL_TYPE_UPRIGHT, UPRIGHT_PARAMS,
          MODEL_TYPE_NON_UPRIGHT, NON_UPRIGHT_PARAMS,
          MODEL_TYPE_NON_UPRIGHT_STOMACH_LYING, NON_UPRIGHT_STOMACH_LYING_PARAMS);

  /**
   * Returns the desired orientation model from this set of precomputed parameters (defined in the
   * {@link #PARAMS} map).
   */
  public static LogisticRegressionOrientationClassifier getClassifier(String modelType) {
    Preconditions.checkNotNull(modelType);

    // Rejects unknown types with a message naming the type, instead of passing a null map value to
    // the classifier constructor.
    if (!PARAMS.containsKey(modelType)) {
      throw new IllegalArgumentException(modelType + " is not a valid model type!");
    }
    // Each call returns a new classifier, but classifiers of the same type share one params
    // object, whose fields are final.
    return new LogisticRegressionOrientationClassifier(PARAMS.get(modelType));
  }
}
