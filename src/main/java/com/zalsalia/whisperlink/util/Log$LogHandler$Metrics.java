/*
 * Kinds of metric operation passed to the log handler together with a metric name and a value.
 */
package com.zalsalia.whisperlink.util;

public enum  Log$LogHandler$Metrics {
    COUNTER, START_TIMER, STOP_TIMER, REMOVE_TIMER, ADD_TIMER, RECORD
}
