/*
 * Round-trips parcelable types through a Parcel. Reading must consume exactly what was written,
 * and writing the result again must reproduce the same bytes. Offload types are built reflectively
 * with a distinct value in every public field. Watch face components are fed a Bundle of fields,
 * and system info additionally checks that capability lists compare as sets. Every test goes
 * through assertRereads, and sample's counter keeps values distinct within one test.
 */
package com.google.android.clockwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.appsync.WearablePackageInfo;
import com.google.android.clockwork.common.system.SystemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {
    /**
     * Shared by every sample call in one test instance, so each primitive, string and array
     * element gets its own number. JUnit builds a new instance per test, so the count restarts at
     * zero for each test.
     */
    private int counter;

    /** Reads what writer wrote with creator, writes the result again and expects the same bytes. */
    private static <T extends Parcelable> T assertRereads(
            Parcelable.Creator<T> creator, Consumer<Parcel> writer) {
        Parcel in = Parcel.obtain();
        writer.accept(in);
        byte[] written = in.marshall();
        in.setDataPosition(0);
        T read = creator.createFromParcel(in);
        // Position equal to size proves the creator read every written byte, no fewer and no more.
        assertEquals(in.dataSize(), in.dataPosition());
        Parcel out = Parcel.obtain();
        read.writeToParcel(out, 0);
        // Comparing marshalled bytes, not equals, catches a field that is written but left out of
        // equals. The creator's class name labels the failure.
        assertArrayEquals(creator.getClass().getName(), written, out.marshall());
        return read;
    }

    @SuppressWarnings("unchecked")
    private static Parcelable.Creator<Parcelable> creatorOf(Class<?> type) throws Exception {
        // CREATOR is a public static field, so get(null) reads it without an instance. A type
        // without one throws NoSuchFieldException.
        return (Parcelable.Creator<Parcelable>) type.getField("CREATOR").get(null);
    }

    /** A distinct value for every field, so a field read into another's place shows. */
    private Object sample(Class<?> type) throws Exception {
        // Incremented before use, so the first value is 1 and no field gets 0. A zero would look
        // like a field that was never read.
        int n = ++counter;
        if (type == int.class) return n;
        if (type == float.class) return n + 0.5f;
        if (type == boolean.class) return true;
        if (type == byte.class) return (byte) n;
        // With n = 3 this gives 'd'.
        if (type == char.class) return (char) ('a' + n);
        if (type == String.class) return "s" + n;
        if (type.isArray()) {
            // The array itself takes a number before its elements do. With the counter at 4, an
            // int[] becomes {6, 7}.
            Object array = Array.newInstance(type.getComponentType(), 2);
            for (int i = 0; i < 2; i++) {
                Array.set(array, i, sample(type.getComponentType()));
            }
            return array;
        }
        // Any other type needs a public no-argument constructor. Its public instance fields are
        // each filled recursively, and static fields such as CREATOR are skipped.
        Object value = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(value, sample(field.getType()));
            }
        }
        return value;
    }

    @Test
    public void offloadTypesReadBackWhatTheyWrite() throws Exception {
        for (String name : ("ArcShapeResource BindableColor BindableFloat BindableInt BindableString"
                + " BitmapResource CustomResource FixedSizeSprite FontInfo FontMetrics KerningInfo"
                + " KeyValuePair LinearMetricMapping ModuloMapping OffloadConstant OffloadExpression"
                + " OffloadMetric OffloadString PngResource ProportionalFont RangeMapping"
                + " RectShapeResource RotationGroup RoundRectShapeResource ShapeParam SpriteSheetInfo"
                + " SpriteSheetPngResource StringResource SvgResource TranslationGroup TtfFontResource")
                .split(" ")) {
            // Each name is resolved to a class in the offload types package at run time.
            Class<?> type = Class.forName("com.google.android.clockwork.ambient.offload.types." + name);
            Parcelable value = (Parcelable) sample(type);
            // The writer replays the sampled object's own writeToParcel, so its bytes must survive
            // a read and a rewrite.
            assertRereads(creatorOf(type), parcel -> value.writeToParcel(parcel, 0));
        }
    }

    @Test
    public void watchFaceComponentsReadBackWhatTheyWrite() throws Exception {
        // Every component creator below gets the same Bundle holding an id and a display mode. A
        // creator passes only if it reads exactly one bundle and writes it back byte for byte.
        Bundle fields = new Bundle();
        fields.putInt("component_id", 4);
        fields.putString("display_mode", "ambient");
        for (String name : ("ColorNumberComponent ColorStringComponent CustomFontComponent"
                + " DateTimeComponent FontComponent ImageComponent NumberComponent"
                + " ProportionalFontComponent StringComponent WatchFaceDecomposition").split(" ")) {
            assertRereads(
                    creatorOf(Class.forName(
                            "com.google.android.clockwork.decomposablewatchface." + name)),
                    parcel -> parcel.writeBundle(fields));
        }
        assertRereads(
                creatorOf(Class.forName(
                        "com.google.android.clockwork.decomposablewatchface.GlyphDescriptor")),
                parcel -> {
                    // These two ints are the whole parcel for this descriptor. A creator reading
                    // more or fewer fails the position check.
                    parcel.writeInt(12);
                    parcel.writeInt(65);
                });
        // Two strings make up the package info parcel.
        assertRereads(WearablePackageInfo.CREATOR, parcel -> {
            parcel.writeString("com.example.phone");
            parcel.writeString("com.example.watch");
        });
    }

    /**
     * Lays out a system info parcel: a long version, the capabilities written with writeValue,
     * then three ints.
     */
    private static Consumer<Parcel> systemInfo(long version, List<Integer> capabilities) {
        return parcel -> {
            parcel.writeLong(version);
            parcel.writeValue(capabilities);
            parcel.writeInt(1);
            parcel.writeInt(2);
            parcel.writeInt(30);
        };
    }

    @Test
    public void systemInfoEqualsAndHashesCapabilitiesAsSets() {
        // [1, 2] and [2, 1, 1] differ in order and repeats but must compare and hash equal, while
        // [1, 3] must not. Each must still rewrite its own bytes exactly, so order and duplicates
        // survive the parcel even though equals ignores them.
        SystemInfo info = assertRereads(SystemInfo.CREATOR, systemInfo(7, Arrays.asList(1, 2)));
        SystemInfo same = assertRereads(SystemInfo.CREATOR, systemInfo(7, Arrays.asList(2, 1, 1)));
        SystemInfo other = assertRereads(SystemInfo.CREATOR, systemInfo(7, Arrays.asList(1, 3)));
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertNotEquals(info, other);
    }
}
