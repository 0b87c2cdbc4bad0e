package com.android.clockwork.gestures.detector.util;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * TimedVec3 is a simple, inlined version of a float vector of three elements (x, y, z) that 
 * particularly keeps track of a timestamp as well, (to know when the vector was sampled.)
 *
 */
public final class TimedVec3 implements Copyable<TimedVec3> {

  private static final String TAG = TimedVec3.class.getSimpleName();

  public long t;
  public float x;
  public float y;
  public float z;

  public TimedVec3(long t, float x, float y, float z) {
    init(t, x, y, z);
  }

  public TimedVec3(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    init(other.t, other.x, other.y, other.z);
  }

  public TimedVec3 swapTo(long t, float x, float y, float z) {
    init(t, x, y, z);
    return this;
  }

  @Override
  public void copyTo(TimedVec3 other) {
    other.swapTo(t, x, y, z);
  }

  @Override
  public TimedVec3 clone() {
    return new TimedVec3(this);
  }

  /**
   * Resets t as well as the components, and returns this for chaining.
   */
  public TimedVec3 clear() {
    return swapTo(0, 0.0f, 0.0f, 0.0f);
  }

  /*
   * Returns an indication if the vector is close to zero up to a small epsilon
   */
  boolean isCloseToZero() {
    // Each component is tested on its own against 1e-6, not the norm; (5e-7, 5e-7, 5e-7) counts as
    // zero.
    return Math.abs(x) < 1E-6f
        && Math.abs(y) < 1E-6f
        && Math.abs(z) < 1E-6f;
  }

  /**
   * Returns the Euclidean norm of a TimedVec3 (treated as a vector).
   */
  public float norm() {
    return (float) Math.sqrt(dotProduct(this));
  }

  /**
   * Returns the Euclidean norm of the difference between this one and another instance.
   *
   * @param other The vector to difference this one with.
   * @return The Euclidean norm of the difference between this one and <code>other</code>.
   */
  public float diffNorm(TimedVec3 other) {
    Preconditions.checkNotNull(other);

    float dx = x - other.x;
    float dy = y - other.y;
    float dz = z - other.z;
    return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
  }

  /**
   * Normalizes the TimedVec3 in place.
   *
   * @return The current instance normalized.
   */
  public TimedVec3 normalize() {
    return normalizeTo(this);
  }

  /**
   * Normalizes the TimedVec3 in another, given instance.
   *
   * @param output The other instance to store the normalized vector.
   */
  public TimedVec3 normalizeTo(TimedVec3 output) {
    // A zero or NaN norm fails the divisor check in divideTo; the catch then divides by 1, copying
    // the vector unchanged into output.
    try {
      return divideTo(norm(), output);
    } catch (Exception e) {
      Log.w(TAG, "Warning> Exception during normalizeTo. " + e.getMessage());
      return divideTo(1.0f, output);
    }
  }

  /**
   * Divides this vector by a numeric value. Stores the result in <code>paramOutput</code>, and
   * returns it.
   *
   * @param divisor   The value by which to divide the current vector.
   * @param paramOutput The TimedVec3 to keep the result of the division in.
   * @return <code>paramOutput</code> holding the division result.
   */
  public TimedVec3 divideTo(float divisor, TimedVec3 paramOutput) {
    // paramOutput may be this instance: each component is read before its own field is
    // overwritten. t is copied as is.
    Preconditions.checkNotNull(paramOutput);
    Preconditions.checkArgument(Math.abs(divisor) > 0.0f,
        "The divisor cannot be 0.");
    paramOutput.t = t;
    paramOutput.x = x / divisor;
    paramOutput.y = y / divisor;
    paramOutput.z = z / divisor;
    return paramOutput;
  }

  /**
   * The angle, in radians, between a given vector and this one.
   *
   * @param other The reference vector to compute the angle with.
   * @return The angle between the given vector and the current one (in radians).
   */
  public float angleBetween(TimedVec3 other) {
    // A zero-length vector on either side makes the result NaN, since its components are divided
    // by zero.
    Preconditions.checkNotNull(other);

    float thisNorm = this.norm();
    float ux = x / thisNorm;
    float uy = y / thisNorm;
    float uz = z / thisNorm;

    float otherNorm = other.norm();
    float px = other.x / otherNorm;
    float py = other.y / otherNorm;
    float pz = other.z / otherNorm;

    return (float) Math.acos(ux * px + uy * py + uz * pz);
  }

  /**
   * The dot product of a TimedVec3.
   *
   * @param other The vector to get the dot product with.
   * @return The dot product between <code>this</code> vector and <code>other</code>.
   */
  public float dotProduct(TimedVec3 other) {
    Preconditions.checkNotNull(other);
    return other.x * x + other.y * y + other.z * z;
  }

  /**
   * Appends to inList without clearing it; a sizeToFill of zero or less adds nothing.
   */
  public static void fillListWithNewInstances(List<TimedVec3> inList, int sizeToFill) {
    Preconditions.checkNotNull(inList);

    for (int i = 0; i < sizeToFill; ++i) {
      inList.add(new TimedVec3(0, 0.0f, 0.0f, 0.0f));
    }
  }

  private static final ImmutableSet<Integer> AXIS_IDS_FOR_HISTOGRAM = ImmutableSet.of(0, 1, 2);

  private static class NormIterator extends ChannelIterator<TimedVec3> {
    @Override
    public float getChannel(TimedVec3 data) {
      return data.norm();
    }
  }

  private static class ZChannelIterator extends ChannelIterator<TimedVec3> {
    @Override
    public float getChannel(TimedVec3 data) {
      return data.z;
    }
  }

  private static class YChannelIterator  extends ChannelIterator<TimedVec3> {
    @Override
    public float getChannel(TimedVec3 data) {
      return data.y;
    }
  }

  private static class XChannelIterator  extends ChannelIterator<TimedVec3> {
    @Override
    public float getChannel(TimedVec3 data) {
      return data.x;
    }
  }

  /**
   * Ids 0, 1, 2 select x, y, z and 3 the norm; any other id throws.
   */
  public static ChannelIterator<TimedVec3> CreateChannelIterator(int axisId) {
    switch (axisId) {
      case 0:
        return new XChannelIterator();
      case 1:
        return new YChannelIterator();
      case 2:
        return new ZChannelIterator();
      case 3:
        return new NormIterator();
      default:
        throw new IllegalArgumentException("The axis id " + axisId + " is not correct.");
    }
  }

  /**
   * Holds only x, y and z; the norm channel is not included. Callers look channels up by these
   * single-letter keys.
   */
  public static ImmutableMap<String, ChannelIterator<TimedVec3>> createImmutableMapOfChannelIterators() {
    return ImmutableMap.of(
        "x", CreateChannelIterator(0),
        "y", CreateChannelIterator(1),
        "z", CreateChannelIterator(2));
  }

  /**
   * Every iterator gets the same list, so all channels read the same samples.
   */
  public static void setDataForMapOfChannelIterators(ImmutableMap<String, ChannelIterator<TimedVec3>> channelIterators, List<TimedVec3> data) {
    for (Iterator<Map.Entry<String, ChannelIterator<TimedVec3>>> entryIt = channelIterators.entrySet().iterator();
         entryIt.hasNext();) {
      Map.Entry<String, ChannelIterator<TimedVec3>> entry = entryIt.next();
      entry.getValue().setData(data);
    }
  }

  @Override
  public String toString() {
    String s = "t=" + t;
    s += " | x=" + x;
    s += ", y=" + y;
    s += ", z=" + z;
    return s;
  }

  /**
   * t is left out of hashCode and equals, so equal components at different times compare equal.
   * floatToIntBits agrees with Float.compare, keeping this consistent with equals for NaN and
   * signed zeros.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 17;
    result = prime * result + Float.floatToIntBits(this.x);
    result = prime * result + Float.floatToIntBits(this.y);
    result = prime * result + Float.floatToIntBits(this.z);
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TimedVec3)) {
      return false;
    }
    TimedVec3 other = (TimedVec3) obj;
    // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
    if (Float.compare(other.x, this.x) != 0) {
      return false;
    }
    if (Float.compare(other.y, this.y) != 0) {
      return false;
    }
    if (Float.compare(other.z, this.z) != 0) {
      return false;
    }
    return true;
  }

  private void init(long t, float x, float y, float z) {
    this.t = t;
    this.x = x;
    this.y = y;
    this.z = z;
  }

}
