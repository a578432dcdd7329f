/*
 * Builds protobuf messages by appending tagged fields to one buffer through chained calls, and
 * reads them back into a map from field number to values. Each writer puts a key first: the field
 * number shifted left by three, with the wire type in the low bits. Then it writes the value.
 * delimited() adds a varint length prefix for framing on a stream, and readDelimited() strips it
 * off again. parse() decodes a body into lists of Long or byte[], which getLong() and getBytes()
 * look up by field number.
 */
package com.welnoren.remoteall.utils.remoteutils.androidtv.auth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The few protobuf wire-format pieces the Android TV remote protocol needs: varint and
 * length-delimited fields, written and read.
 */
public class Proto {

    /**
     * Holds the encoded fields in call order; every builder method appends here, so the order of
     * calls is the order on the wire.
     */
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Emits seven bits per byte, lowest group first, with the high bit set on every byte but the
     * last; the unsigned shift makes a negative value end after ten bytes. Example: 300 gives 0xAC
     * then 0x02.
     */
    public static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public Proto varint(int field, long value) {
        // Wire type 0 leaves the low three bits zero, so field 1 gets key 8.
        writeVarint(out, ((long) field << 3));
        writeVarint(out, value);
        return this;
    }

    public Proto bytes(int field, byte[] value) {
        // Wire type 2 is length-delimited: field 2 gets key 18, then the byte count, then the
        // bytes.
        writeVarint(out, ((long) field << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
        return this;
    }

    public Proto string(int field, String value) {
        return bytes(field, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public Proto message(int field, Proto value) {
        // A nested message goes on the wire as its encoded bytes under wire type 2.
        return bytes(field, value.toByteArray());
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /**
     * The message with a varint length in front (the v2 framing).
     */
    public byte[] delimited() {
        ByteArrayOutputStream framed = new ByteArrayOutputStream();
        byte[] body = toByteArray();
        writeVarint(framed, body.length);
        framed.write(body, 0, body.length);
        return framed.toByteArray();
    }

    /**
     * Reads one varint-length-delimited message; null at the end of the stream.
     */
    public static byte[] readDelimited(InputStream in) throws IOException {
        long length = 0;
        int shift = 0;
        while (true) {
            int b = in.read();
            // Reaching the end of the stream inside the length prefix also gives null, the same as
            // a clean end.
            if (b < 0) {
                return null;
            }
            length |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
            shift += 7;
        }
        byte[] body = new byte[(int) length];
        // An empty body needs no data, so a zero length returns an empty array even if readExactly
        // reports a negative count.
        if (PacketParser.readExactly(in, body, 0, body.length) < 0 && body.length > 0) {
            return null;
        }
        return body;
    }

    /**
     * Parses a message into field number → values (Long for varints, byte[] for
     * length-delimited fields).
     */
    public static Map<Integer, List<Object>> parse(byte[] data) {
        Map<Integer, List<Object>> fields = new HashMap<>();
        int[] pos = {0};
        // Reads a key, then its value, until the data runs out; pos is a one-element array so that
        // readVarint can advance the shared cursor.
        while (pos[0] < data.length) {
            long key = readVarint(data, pos);
            int field = (int) (key >>> 3);
            int type = (int) (key & 7);
            Object value;
            if (type == 0) {
                value = readVarint(data, pos);
            } else if (type == 2) {
                int length = (int) readVarint(data, pos);
                byte[] bytes = new byte[length];
                System.arraycopy(data, pos[0], bytes, 0, length);
                pos[0] += length;
                value = bytes;
            } else if (type == 5) {
                // Fixed 32-bit and 64-bit fields are skipped without being recorded, so neither
                // getter can find them.
                pos[0] += 4;
                continue;
            } else if (type == 1) {
                pos[0] += 8;
                continue;
            } else {
                // Any other wire type stops parsing and returns the fields read so far.
                break;
            }
            // A repeated field number collects every value in arrival order; a list is only
            // created together with a value, so it is never empty.
            List<Object> values = fields.get(field);
            if (values == null) {
                values = new ArrayList<>();
                fields.put(field, values);
            }
            values.add(value);
        }
        return fields;
    }

    public static long readVarint(byte[] data, int[] pos) {
        long value = 0;
        int shift = 0;
        while (pos[0] < data.length) {
            int b = data[pos[0]++] & 0xFF;
            value |= (long) (b & 0x7F) << shift;
            // Stops at the first byte with a clear high bit, or at the end of the data if that
            // comes first.
            if ((b & 0x80) == 0) break;
            shift += 7;
        }
        return value;
    }

    public static long getLong(Map<Integer, List<Object>> fields, int field, long fallback) {
        List<Object> values = fields.get(field);
        // Only the first value counts; a byte[] under the field gives the fallback.
        return values != null && values.get(0) instanceof Long ? (Long) values.get(0) : fallback;
    }

    public static byte[] getBytes(Map<Integer, List<Object>> fields, int field) {
        List<Object> values = fields.get(field);
        return values != null && values.get(0) instanceof byte[] ? (byte[]) values.get(0) : null;
    }
}
