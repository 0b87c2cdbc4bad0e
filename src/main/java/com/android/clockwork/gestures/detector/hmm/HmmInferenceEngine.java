/*
 * Scores an observation sequence against one HMM. Each frame is first turned into per-state log
 * densities from the model's Gaussians, then the forward algorithm runs in log space, using
 * log-sum-exp, and produces the sequence log likelihood. The model's arrays are kept by reference,
 * not copied.
 */
package com.android.clockwork.gestures.detector.hmm;

import com.google.common.base.Preconditions;

/** Basic HMM inference engine for a set of Gaussian observation probabilities. */
public final class HmmInferenceEngine {
    private final MultivariateNormalDensity[] mGaussians;
    private final float[] mLogStartProb;
    private final float[][] mLogTransProb;
    private final int mNumStates;
    private final int mDim;

    public HmmInferenceEngine(HmmModel model) {
        Preconditions.checkNotNull(model);
        mGaussians = model.getGaussians();
        mLogStartProb = model.getLogStartProb();
        mLogTransProb = model.getLogTransProb();
        // The number of states comes from the start-probability length. The Gaussians and
        // transition matrix are assumed to have the same number of states.
        mNumStates = mLogStartProb.length;
        // The dimension is read from the first Gaussian, so the model needs at least one state.
        mDim = mGaussians[0].getDim();
    }

    /** Gets the dimensionality of the HMM model. */
    public int getDim() {
        return mDim;
    }

    /** Returns the log likelihood of the given observations. */
    public float logLikelihood(float[][] observation) {
        if (observation == null) {
            // A null observation, which HmmObservation produces for empty input, scores 0 instead
            // of being evaluated.
            return 0;
        }
        float[][] obsProb = computeObsProb(observation);
        return doForwardPass(obsProb);
    }

    /** Returns the normalized log likelihood of the given observations. */
    public float normalizedLogLikelihood(float[][] observation) {
        if (observation == null) {
            return 0;
        }
        // Dividing by the frame count lets sequences of different lengths be compared.
        return logLikelihood(observation) / observation.length;
    }

    private float[][] computeObsProb(float[][] observation) {
        // obsProb[i][j] is the log density of frame i under state j's Gaussian.
        final float[][] obsProb = new float[observation.length][mNumStates];
        for (int i = 0; i < observation.length; i++) {
            for (int j = 0; j < mNumStates; j++) {
                obsProb[i][j] = mGaussians[j].logLikelihood(observation[i]);
            }
        }
        return obsProb;
    }

    private float doForwardPass(float[][] obsProb) {
        final float[][] alpha = new float[obsProb.length][mNumStates];
        final float[] probSum = new float[mNumStates];

        // Initialization.
        for (int j = 0; j < mNumStates; j++) {
            alpha[0][j] = mLogStartProb[j] + obsProb[0][j];
        }
        // Update.
        for (int i = 1; i < obsProb.length; i++) {
            for (int j = 0; j < mNumStates; j++) {
                for (int k = 0; k < mNumStates; k++) {
                    // Row k of the transition matrix is the source state, so this is the log
                    // probability of being in k at frame i-1 and then moving to j.
                    probSum[k] = alpha[i - 1][k] + mLogTransProb[k][j];
                }
                alpha[i][j] = logSum(probSum) + obsProb[i][j];
            }
        }
        // Termination.
        return logSum(alpha[obsProb.length - 1]);
    }

    private float logSum(float[] logProb) {
        // log(x1 + x2) = log(x1) + log(1 + exp(x2 - x1)), assuming x1 > x2.
        // Let m be the maximum of logProb, then we have the following formula.
        // log(x1 + x2) = m + log(exp(x1 - m) + exp(x2 - m))
        float maxLogProb = logProb[0];
        // Subtracting the maximum keeps exp from underflowing. For [-1000, -1001], the sum is 1 +
        // e^-1 = 1.368, whose log is 0.313, giving -999.687 rather than log(0).
        for (int i = 1; i < logProb.length; i++) {
            maxLogProb = Math.max(maxLogProb, logProb[i]);
        }
        float sum = 0;
        for (int i = 0; i < logProb.length; i++) {
            sum += Math.exp(logProb[i] - maxLogProb);
        }
        sum = (float) (Math.log(sum) + maxLogProb);
        return sum;
    }
}
