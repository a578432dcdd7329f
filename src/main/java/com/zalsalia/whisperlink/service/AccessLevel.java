package com.zalsalia.whisperlink.service;

import org.apache.thrift.TEnum;

/**
 * Who may reach a service; values are bit flags.
 */
public enum AccessLevel implements TEnum {
    LOCAL(1);

    private final int value;

    AccessLevel(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
