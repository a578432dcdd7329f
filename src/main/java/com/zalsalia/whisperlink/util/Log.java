/*
 * Static logging facade that forwards each call to the replaceable handler, and does nothing while
 * handler is null. A DefaultLogHandler is installed when the class loads, and the volatile field
 * lets a handler swapped on one thread be seen by later calls on others. The two-argument forms
 * pass a null throwable. Metric calls are filtered by name, and perf calls are gated by
 * perfLogOff, which starts true.
 */
package com.zalsalia.whisperlink.util;

public abstract class Log {
    public static volatile Log$LogHandler handler;
    public static volatile boolean perfLogOff = true;
    static {
        handler = new DefaultLogHandler();
    }

    public static Log$LogHandler$MetricEventHolder createMetricEventHolder() {
        if (handler != null) {
            return handler.createMetricEventHolder();
        }

        return null;
    }

    public static void warning(final String TAG, final String message) {
        warning(TAG, message, null);
    }

    public static void warning(final String TAG, final String message,
            final Throwable error) {
        if (handler != null) {
            handler.warning(TAG, message, error);
        }
    }

    public static void error(final String TAG, final String message) {
        error(TAG, message, null);
    }

    public static void error(final String TAG, final String message,
            final Throwable error) {
        if (handler != null) {
            handler.error(TAG, message, error);
        }
    }

    public static void debug(final String TAG, final String message) {
        debug(TAG, message, null);
    }

    public static void debug(final String TAG, final String message,
            final Throwable error) {
        if (handler != null) {
            handler.debug(TAG, message, error);
        }
    }

    public static void info(final String TAG, final String message) {
        info(TAG, message, null);
    }
    
    public static void info(final String TAG, final String message,
            final Throwable error) {
        if (handler != null) {
            handler.info(TAG, message, error);
        }
    }

    public static void metric(
            final Log$LogHandler$MetricEventHolder metricEventHolder,
            final String metricName, final Log$LogHandler$Metrics type,
            final double value) {

        // Metrics with a null or empty name, or whose name contains the excluded substring, are
        // dropped before they reach the handler.
        if (metricName != null && metricName.length() != 0
                && !metricName.contains("amzn.reg")) {
            if (handler != null) {
                handler.metric(metricEventHolder, metricName, type, value);
            }
        }
    }

    public static void perf(final String TAG, final String message,
            final String callback, final Log$LogHandler$PerfIndicator indicator) {
        // Perf logging is off by default; perfLogOff must be set to false before perf events are
        // forwarded.
        if (!perfLogOff) {
            if (handler != null) {
                handler.perf(TAG, message, callback, indicator);
            }
        }
    }

    public static final Object CLIENT_TWPOCTRANSPORT_ERROR = "CLIENT_TWPOCTRANSPORT_ERROR_";
}
