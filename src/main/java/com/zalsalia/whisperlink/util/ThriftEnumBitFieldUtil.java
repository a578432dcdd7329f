package com.zalsalia.whisperlink.util;

import org.apache.thrift.TEnum;

/**
 * Utilities for handling Thrift enums where bit fields represent a list of
 * values.
 */
public abstract class ThriftEnumBitFieldUtil {

    /**
     * Add the list of values to the given bitfield.
     * 
     * @param bitfield The bitfield to add the values to.
     * @param values The values to add to the bitfield.
     * @param <T> The enum type.
     * @return The new bitfield with the values added.
     */
    public static <T extends TEnum> int add(final int bitfield,
            final T... values) {
        // Each value's getValue() is ORed in; values that share bits overlap.
        int ret = bitfield;
        for (final T value : values) {
            // Example: starting from 0 with values 1 and 4 gives 5.
            ret |= value.getValue();
        }
        return ret;
    }

    /**
     * Check if the bitfield contains the given value.
     * 
     * @param bitField The bitfield to check.
     * @param value The value to look for.
     * @return Whether or not bitfield contains the value.
     * @param <T> The enum type.
     */
    public static <T extends TEnum> boolean contains(final int bitField,
            final T value) {
        // Any value whose getValue() is 0 is always reported as contained.
        return containsAll(bitField, value);
    }

    /**
     * Check if the bitfield contains all the values in bitfield.
     * 
     * @param bitField The bitfield to check.
     * @param values The values which will be used to create a bitfield.
     * @param <T> The enum type.
     * @return Whether or not bitfield contains all the values.
     */
    public static <T extends TEnum> boolean containsAll(
            final int bitField, final T... values) {
        // No values give 0, so the check is always true.
        final int bf = newBitfield(values);
        // Example: with values 1 and 4, bf is 5; 5 passes, 4 fails because bit 1 is missing.
        return (bitField & bf) == bf;
    }

    /**
     * Create a bitfield with the list of values.
     * 
     * @param values The values to be or'd into a bitfield.
     * @param <T> The enum type.
     * @return A new bitfield containing the list of values.
     */
    public static <T extends TEnum> int newBitfield(final T... values) {
        return add(0, values);
    }

}
