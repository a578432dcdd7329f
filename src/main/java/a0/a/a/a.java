package a0.a.a;

import java.util.Arrays;

/**
 * Small hash-code builder used by the WhisperLink structs (Route.hashCode): each appended value
 * folds into the running total b as b * 37 + hash(value), starting from 17.
 */
public class a {
    private static final int MULTIPLIER = 37;

    /**
     * The running hash code.
     */
    public int b = 17;

    /**
     * Appends an int.
     */
    public a a(int value) {
        b = b * MULTIPLIER + value;
        return this;
    }

    /**
     * Appends an object; arrays count by their contents and null counts as 0.
     */
    public a c(Object value) {
        int hash;
        if (value == null) {
            hash = 0;
        } else if (value instanceof Object[]) {
            hash = Arrays.deepHashCode((Object[]) value);
        } else if (value instanceof byte[]) {
            hash = Arrays.hashCode((byte[]) value);
        } else if (value instanceof int[]) {
            hash = Arrays.hashCode((int[]) value);
        } else if (value instanceof long[]) {
            hash = Arrays.hashCode((long[]) value);
        } else if (value instanceof boolean[]) {
            hash = Arrays.hashCode((boolean[]) value);
        } else {
            hash = value.hashCode();
        }
        b = b * MULTIPLIER + hash;
        return this;
    }

    /**
     * Appends a boolean: true adds 0, false adds 1.
     */
    public a e(boolean value) {
        b = b * MULTIPLIER + (value ? 0 : 1);
        return this;
    }
}
