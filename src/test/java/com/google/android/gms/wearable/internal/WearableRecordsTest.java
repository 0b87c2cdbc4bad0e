/*
 * Checks that the wearable parcel records and a few related ones keep their exact bytes when they
 * are written, read back and written again. assertRereadsEqual does this for records the test can
 * construct. readSent builds a sender's safe-parcel object by hand, lets the record's creator read
 * it, and requires the record to write the same bytes again, so the field ids and field types on
 * both sides must agree. Records that carry file descriptors or binders are checked by what they
 * carry rather than by bytes. The last test covers how the reader handles unknown fields, wrong
 * field lengths and sizes that run past the end.
 */
package com.google.android.gms.wearable.internal;

import static com.google.android.gms.Parcels.bytes;
import static com.google.android.gms.Parcels.reread;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.signin.internal.AuthAccountResult;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class WearableRecordsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each value is compared against a copy read back from its own bytes. The class name is the
     * failure message, so a mismatch names the record in the vararg list that failed.
     */
    private static void assertRereadsEqual(Parcelable... values) throws Exception {
        for (Parcelable value : values) {
            assertArrayEquals(value.getClass().getName(), bytes(value), bytes(reread(value)));
        }
    }

    /** A record as its sender writes it, read by the creator and written back the same. */
    private static <T extends Parcelable> T readSent(Parcelable.Creator<T> creator,
            Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // beginObject returns the start position that endObject needs in order to fill in the
        // object's size once all fields are written.
        int start = SafeParcelWriter.beginObject(parcel);
        fields.accept(parcel);
        SafeParcelWriter.endObject(parcel, start);
        // The whole parcel is captured before reading, because these are the reference bytes the
        // record must reproduce.
        byte[] sent = parcel.marshall();
        // Writing left the position at the end, so the creator would read nothing without this
        // rewind.
        parcel.setDataPosition(0);
        T value = creator.createFromParcel(parcel);
        // Equal bytes show that the creator read every field the sender wrote and that
        // writeToParcel emits the same ids and types in the same order.
        assertArrayEquals(sent, bytes(value));
        return value;
    }

    /**
     * The file sits in the rule's temporary folder, so it is removed after the test, and it is
     * opened read-only because the records only need to carry it.
     */
    private ParcelFileDescriptor descriptor(String content) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), content);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static String content(ParcelFileDescriptor descriptor) throws Exception {
        // Reads from the descriptor's current offset to the end of the file, which here is the
        // whole content because nothing has read the descriptor before.
        return new String(new FileInputStream(descriptor.getFileDescriptor()).readAllBytes());
    }

    @Test
    public void statusAndEventRecordsReadBackEqual() throws Exception {
        // Covers the plain status and event records together with lists of nodes and a single
        // nested node. A field that is dropped or reordered anywhere in these records makes the
        // bytes differ.
        assertRereadsEqual(new zzfg(4, true), new zzfi(5, true, false), new zzfk(6, true),
                new zzg(7), new zzic(8), new zzie(9, 12, new byte[] {1, 2}), new zzig(10, 13),
                new MessageEventParcelable(14, "/path", new byte[] {3}, "node-1"),
                new zzfr(0, List.of(new NodeParcelable("node-1", "Watch", 1, true),
                        new NodeParcelable("node-2", "Phone", 2, false))),
                new zzfx(0, new NodeParcelable("node-3", "Tablet", 3, true)));

        // Robolectric lets only one copy of a descriptor work, so the sender's is closed first.
        zzfd sent = new zzfd(2, descriptor("asset data"));
        // The copy is read back while the sender's descriptor is still open; only after that is
        // the sender's copy closed.
        zzfd file = reread(sent);
        sent.fileDescriptor.close();
        // Records that hold descriptors are compared by status and by the text the received
        // descriptor reads, not by bytes.
        assertEquals(2, file.statusCode);
        assertEquals("asset data", content(file.fileDescriptor));
        zzff sentOther = new zzff(3, descriptor("more data"));
        zzff other = reread(sentOther);
        sentOther.fileDescriptor.close();
        assertEquals(3, other.statusCode);
        assertEquals("more data", content(other.fileDescriptor));
    }

    @Test
    public void nestedRecordsAndCreatorOnlyRecordsReadBackEqual() throws Exception {
        // Nested configurations, an array of two configurations and default inner records must all
        // be carried inside their outer record, so both sides write the inner objects the same
        // way.
        assertRereadsEqual(new zzfn(1, reread(new ConnectionConfiguration())),
                new zzfp(2, new ConnectionConfiguration[] {new ConnectionConfiguration(),
                        new ConnectionConfiguration()}),
                new zzft(3, new zzes()), new zzhy(4, new zzes()), new zzhv(5, new zzbo()));

        // Field 4 is never sent and the bytes still match, so Asset writes nothing for it when it
        // is absent. The Uri goes in as a nested parcelable under id 5.
        readSent(Asset.CREATOR, p -> {
            SafeParcelWriter.writeByteArray(p, 2, new byte[] {1, 2, 3}, false);
            SafeParcelWriter.writeString(p, 3, "digest", false);
            SafeParcelWriter.writeParcelable(p, 5, Uri.parse("wear://node/asset"), 0, false);
        });
        // This record is reused twice in the list below, so it is kept rather than only checked.
        PackageStorageInfo info = readSent(PackageStorageInfo.CREATOR, p -> {
            SafeParcelWriter.writeString(p, 2, "com.example", false);
            SafeParcelWriter.writeString(p, 3, "Example", false);
            SafeParcelWriter.writeLong(p, 4, 4096L);
        });
        // A long field must come back whole: 4096 is read from id 4 as 8 bytes.
        assertEquals(4096L, info.totalSizeBytes);
        // The typed list at id 4 holds the same record twice, and reading index 1 confirms that
        // the second element was read and not only the first.
        StorageInfoResponse storage = readSent(StorageInfoResponse.CREATOR, p -> {
            SafeParcelWriter.writeInt(p, 2, 0);
            SafeParcelWriter.writeLong(p, 3, 8192L);
            SafeParcelWriter.writeTypedList(p, 4, List.of(info, info), false);
        });
        assertEquals("Example", storage.packageStorageInfo.get(1).packageLabel);
        // Two single-byte fields sit next to each other and are followed by a string, which checks
        // that each byte field takes its own padded slot.
        zzn bytesAndText = readSent(zzn.CREATOR, p -> {
            SafeParcelWriter.writeByte(p, 2, (byte) 7);
            SafeParcelWriter.writeByte(p, 3, (byte) -8);
            SafeParcelWriter.writeString(p, 4, "text", false);
        });
        // The byte is signed: -8 comes back as -8, not as 248.
        assertEquals(-8, bytesAndText.secondByte);
        // The ids run without gaps: an int at 2, strings "s3" to "s8" at 3 to 8, bytes whose value
        // equals their id at 9 to 12, and a string at 13.
        zzaa record = readSent(zzaa.CREATOR, p -> {
            SafeParcelWriter.writeInt(p, 2, 42);
            for (int id = 3; id <= 8; id++) {
                SafeParcelWriter.writeString(p, id, "s" + id, false);
            }
            for (int id = 9; id <= 12; id++) {
                SafeParcelWriter.writeByte(p, id, (byte) id);
            }
            SafeParcelWriter.writeString(p, 13, "last", false);
        });
        // Both the last string and the last byte field are checked, so an off-by-one in the id
        // mapping shows up in either.
        assertEquals("s8", record.field8);
        assertEquals(12, record.field12);
        // Only the byte round trip is checked here, including the Intent carried as a parcelable
        // at id 3.
        readSent(AuthAccountResult.CREATOR, p -> {
            SafeParcelWriter.writeInt(p, 1, 1);
            SafeParcelWriter.writeInt(p, 2, 4);
            SafeParcelWriter.writeParcelable(p, 3, new Intent("com.example.RESOLVE"), 0, false);
        });
    }

    @Test
    public void listenerBinderComesBackAsTheSameBinder() throws Exception {
        // A local binder with an interface attached under the listener descriptor stands in for
        // the client's listener.
        Binder listener = new Binder();
        listener.attachInterface((IInterface) () -> listener,
                "com.google.android.gms.wearable.internal.IWearableListener");
        Parcel parcel = Parcel.obtain();
        // Written by hand instead of through reread, because the check is on the private listener
        // field rather than on the bytes.
        new zzia(1, listener).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        zzia copy = zzia.CREATOR.createFromParcel(parcel);
        // The field is private, so it is read by reflection.
        IWearableListener carried = (IWearableListener) ReflectionHelpers.getField(copy, "listener");
        // Even though the binder is local and has the interface attached, the creator wraps it in
        // the proxy instead of returning the attached interface.
        assertTrue(carried instanceof WearableListenerProxy);
        // The proxy must still hand back the very binder that was sent, not a copy.
        assertSame(listener, carried.asBinder());
    }

    @Test
    public void readerSkipsUnknownFieldsAndRejectsWrongLengthsAndOverruns() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObject(parcel);
        // An unknown id is written before the known field, so the reader has to skip it by its
        // length to reach id 2 and still find 7.
        SafeParcelWriter.writeString(parcel, 9, "a field of a newer sender", false);
        SafeParcelWriter.writeInt(parcel, 2, 7);
        SafeParcelWriter.endObject(parcel, start);
        parcel.setDataPosition(0);
        assertEquals(7, zzic.CREATOR.createFromParcel(parcel).statusCode);

        // The object's size runs 8 bytes past the end of the parcel.
        parcel.setDataPosition(start);
        // Overwrites the stored size so that it claims 8 more bytes than the parcel holds. The
        // reader must then throw instead of reading past the end.
        parcel.writeInt(parcel.dataSize() - start - 4 + 8);
        parcel.setDataPosition(0);
        // Any RuntimeException is accepted, so the test does not pin which exception the reader
        // throws.
        assertThrows(RuntimeException.class, () -> zzic.CREATOR.createFromParcel(parcel));

        Parcel wrong = Parcel.obtain();
        start = SafeParcelWriter.beginObject(wrong);
        // Field 2 is written as an 8-byte long where the record expects a 4-byte int, and the
        // reader must reject the wrong length.
        SafeParcelWriter.writeLong(wrong, 2, 7L);
        SafeParcelWriter.endObject(wrong, start);
        wrong.setDataPosition(0);
        assertThrows(RuntimeException.class, () -> zzic.CREATOR.createFromParcel(wrong));
    }
}
