/*
 * Marks whether a perf log entry records the start or the end of an operation, and toString
 * returns its text label.
 */
package com.zalsalia.whisperlink.util;

public enum  Log$LogHandler$PerfIndicator {
    START("START"), END("END");

    public final String text;

    Log$LogHandler$PerfIndicator(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

}
