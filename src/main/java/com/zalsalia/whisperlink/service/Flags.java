package com.zalsalia.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * Service flags; values are bit flags. REQUIRE_DEVICE marks a bridge service that is reached
 * through the device it runs for.
 */
public enum Flags implements TEnum {
    REQUIRE_DEVICE(1);

    private final int value;

    Flags(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
