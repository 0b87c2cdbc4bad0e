package com.android.clockwork.gestures.detector.util;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

/** Gaze centric representation of an acceleration data point.
 */
public final class GazeCentricPoint {
    /**
     * The fields are public and mutable, so instances serve as reusable output buffers.
     */
    public float a;
    public float u;
    public float v;

    public GazeCentricPoint(float a, float u, float v) {
        swapTo(a, u, v);
    }

    /**
     * Replaces the current values with the new ones. It returns a reference to itself to enable
     * the chaining behavior.
     * @param a new a value.
     * @param u new u value.
     * @param v new v value.
     * @return itself to enable the chaining behavior.
     */
    public GazeCentricPoint swapTo(float a, float u, float v) {
        this.a = a;
        this.u = u;
        this.v = v;
        return this;
    }

    /**
     * Creates numPointsToCreate new GazeCentricPoint objects and adds them to gazeCentricPoints.
     *
     * @param gazeCentricPoints List to add the new objects.
     * @param numPointsToCreate Number of GazeCentricPoint objects to be created.
     */
    public static void fillListWithNewInstances(
            List<GazeCentricPoint> gazeCentricPoints, int numPointsToCreate) {
        // Appends to the list without clearing it first.
        for (int i = 0; i < numPointsToCreate; ++i) {
            gazeCentricPoints.add(new GazeCentricPoint(0f, 0f, 0f));
        }
    }

    public static final int A_AXIS = 0;
    public static final int U_AXIS = 1;
    public static final int V_AXIS = 2;

    /**
     * Creates a Channel Iterator depending on desired given axis.
     * @param axis Channel axis to be used (0 - a; 1 - u; 2 - v).
     * @return A Channel iterator according to desired output axis.
     */
    public static ChannelIterator<GazeCentricPoint> CreateChannelIterator(int axis) {

        switch (axis) {
            case A_AXIS:
                return new AChannelIterator();
            case U_AXIS:
                return new UChannelIterator();
            case V_AXIS:
                return new VChannelIterator();
            default:
                throw new IllegalArgumentException("The axis id " + axis + " is not correct.");
        }
    }

    /**
     * Create an immutable map of channel iterators.
     * @return Immutable map of channel iterators for 3 axis A, U and V, indexed by ("a", "u", "v").
     */
    public static ImmutableMap<String, ChannelIterator<GazeCentricPoint>> createImmutableMapOfChannelIterators() {
        // Each call creates fresh iterators. ImmutableMap keeps the order a, u, v.
        return ImmutableMap.of("a", CreateChannelIterator(A_AXIS),
                "u", CreateChannelIterator(U_AXIS), "v", CreateChannelIterator(V_AXIS));
    }

    /**
     * Sets data as input for a map of channel iterators.
     * @param acvMap Map of channel iterators.
     * @param data data to be set to the whole map.
     */
    public static void setDataForMapOfChannelIterators(
            ImmutableMap<String, ChannelIterator<GazeCentricPoint>> acvMap,
            List<GazeCentricPoint> data) {
        // All three iterators share the same list, and each one gets its own iterator starting at
        // the first element.
        for (Map.Entry<String, ChannelIterator<GazeCentricPoint>> entry : acvMap.entrySet()) {
            entry.getValue().setData(data);
        }
    }

    private static class AChannelIterator extends ChannelIterator<GazeCentricPoint> {

        @Override
        public float getChannel(GazeCentricPoint t) {
            return t.a;
        }
    }

    private static class UChannelIterator extends ChannelIterator<GazeCentricPoint> {

        @Override
        public float getChannel(GazeCentricPoint t) {
            return t.u;
        }
    }

    private static class VChannelIterator extends ChannelIterator<GazeCentricPoint> {

        @Override
        public float getChannel(GazeCentricPoint t) {
            return t.v;
        }
    }

    @Override
    public int hashCode() {
        // The hash depends on mutable fields, so a point must not be changed while it is held in a
        // hash-based collection.
        int hashCode = 17;
        // 31 is just an odd prime number.
        hashCode = 31 * hashCode + Float.floatToIntBits(a);
        hashCode = 31 * hashCode + Float.floatToIntBits(u);
        hashCode = 31 * hashCode + Float.floatToIntBits(v);
        return hashCode;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GazeCentricPoint)) {
            return false;
        }
        final GazeCentricPoint otherPoint = (GazeCentricPoint) object;
        // Float.compare agrees with the bit patterns hashCode uses, for NaN and signed zeros.
        return Float.compare(otherPoint.a, this.a) == 0
                && Float.compare(otherPoint.u, this.u) == 0
                && Float.compare(otherPoint.v, this.v) == 0;
    }
}
