/*
 * Checks generated logging protos at the wire level. CwBistoLog is parsed from hand-built bytes
 * through the parser of its private DEFAULT_INSTANCE, its private fields are read by reflection,
 * and it must serialize back to the same bytes. Source.SourceType's number mapping and range
 * verifier are checked on both sides of SDK's number.
 */
package com.google.common.logging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.MessageLite;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class BistoLogTest {

    /**
     * Looks the field up on the message's own class, so it throws NoSuchFieldException if the
     * generated field name changes.
     */
    private static Object field(Object message, String name) throws Exception {
        Field field = message.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }

    @Test
    public void cwBistoLogParsesSubMessagesAndSerializesTheSameBytes() throws Exception {
        byte[] bytes = {
            (byte) 0xd2, 0x01, 4, 0x08, 0x00, 0x10, 0x55, // 26: charger event, level 85
            (byte) 0xda, 0x01, 4, 0x08, 0x00, 0x10, 0x00, // 27: action input, received and performed
            (byte) 0x82, 0x02, 2, 0x08, 0x07, // 32: audio session summary, unknown content
            (byte) 0xfa, 0x02, 3, 0x12, 0x01, 0x41, // 47: gacs health packet, unknown content
        };
        Field defaultLog = CwBistoLog.class.getDeclaredField("DEFAULT_INSTANCE");
        defaultLog.setAccessible(true);
        MessageLite log = ((MessageLite) defaultLog.get(null)).getParserForType().parseFrom(bytes);
        assertEquals(85, field(field(log, "chargerEvent_"), "batteryLevel_"));
        assertEquals(1, ((List<?>) field(field(log, "actionInputLog_"), "receivedTypes_")).size());
        // Equality with the input also requires the unparsed contents of fields 32 and 47 to be
        // kept and written back in their places.
        assertArrayEquals(bytes, log.toByteArray());
    }

    @Test
    public void enumsMapNumbersToConstantsAndBack() {
        assertSame(Source.SourceType.PHONE_CALL, Source.SourceType.forNumber(3));
        assertEquals(8, Source.SourceType.SDK.getNumber());
        // One past SDK's 8 maps to no constant and fails the verifier.
        assertNull(Source.SourceType.forNumber(9));
        assertTrue(Source.SourceType.internalGetVerifier().isInRange(8));
        assertFalse(Source.SourceType.internalGetVerifier().isInRange(9));
    }
}
