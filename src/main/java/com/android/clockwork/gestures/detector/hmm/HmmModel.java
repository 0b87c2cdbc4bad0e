/*
 * Read-only accessors for an HMM's start vector, state transition matrix and Gaussian emission
 * densities.
 */
package com.android.clockwork.gestures.detector.hmm;

/**
 * A hidden Markov model with Gaussian emissions; probabilities are natural logarithms.
 */
public interface HmmModel {

    float[] getLogStartProb();

    float[][] getLogTransProb();

    MultivariateNormalDensity[] getGaussians();
}
