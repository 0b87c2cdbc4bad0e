package com.android.clockwork.gestures.detector;

import com.android.clockwork.gestures.detector.util.TimedVec3;
import com.google.common.base.Preconditions;

/**
 * A class that, given a Vec3 object (a, b, c), determines whether the wrist has
 * been in a "tilt orientation," that is, with the top the watch tilted toward the user's face.
 *
 * For purposes of the Vec3 object's representation as an (x, y, z) triplet:
 * Positive x-axis points from the center of the watch toward the right side.
 * Positive y-axis points from the center of the watch toward the bottom (closest to hand palm).
 * Positive z-axis points outward from watch face (away from the arm).
 *
 */
public final class SinglePointTiltDetectorXYZAxis implements SinglePointTiltDetector {

  @Override
  public boolean isInTiltOrientation(TimedVec3 p) {
    Preconditions.checkNotNull(p);

    // All three bounds are strict, so x or y exactly -3.5, or z exactly 3.0, is not a tilt.
    // Example: (0.33, 6.69, 6.89) passes.
    return p.x > -3.5F && p.y > -3.5F && p.z > 3.0F;
  }
}
