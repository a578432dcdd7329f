/*
 * Marker type for a holder of metric events; it declares no members.
 */
package com.zalsalia.whisperlink.util;

public  interface Log$LogHandler$MetricEventHolder {
}
