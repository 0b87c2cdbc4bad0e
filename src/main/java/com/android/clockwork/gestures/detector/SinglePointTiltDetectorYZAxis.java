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
public final class SinglePointTiltDetectorYZAxis implements SinglePointTiltDetector {

  @Override
  public boolean isInTiltOrientation(TimedVec3 p) {
    Preconditions.checkNotNull(p);
    // Same y and z bounds as the XYZ variant, but x is ignored. A reading like (-9, 0, 5) counts
    // as tilted here and not there.
    return p.y > -3.5F && p.z > 3.0F;
  }
}
