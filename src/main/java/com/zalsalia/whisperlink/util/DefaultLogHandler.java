/*
 * Sends warning, error, debug and info messages to the java.util.logging logger named
 * "WhisperLink" at the warning, severe, fine and info levels. Each message is formatted as the
 * tag, a dash, the message and an optional stack trace. Metric and perf events are dropped, and no
 * metric holder is created.
 */
package com.zalsalia.whisperlink.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public final class DefaultLogHandler implements Log$LogHandler {

    public void warning(final String TAG, final String message,
            final Throwable error) {
        final Logger l = Logger.getLogger("WhisperLink");
        final String formatStringLog = this.format(TAG, message, error);
        l.warning(formatStringLog);
    }

    public void error(final String TAG, final String message,
            final Throwable error) {
        final Logger l = Logger.getLogger("WhisperLink");
        final String formatStringLog = this.format(TAG, message, error);
        l.severe(formatStringLog);
    }

    public void debug(final String TAG, final String message,
            final Throwable error) {
        final Logger l = Logger.getLogger("WhisperLink");
        final String formatStringLog = this.format(TAG, message, error);
        // FINE is below the default java.util.logging level of INFO, so debug output appears only
        // if the logger or handler level is lowered.
        l.fine(formatStringLog);
    }

    public void info(final String TAG, final String message,
            final Throwable error) {
        final Logger l = Logger.getLogger("WhisperLink");
        final String formatStringLog = this.format(TAG, message, error);
        l.info(formatStringLog);        
    }
    
    /**
     * This default implementation ignores metrics logging. To do any activity
     * on this event, override it to generate metric properly.
     */
    public void metric(final Log$LogHandler$MetricEventHolder metricEventHolder,
            final String metricName, final Log$LogHandler$Metrics type,
            final double value) {
    }

    public void perf(final String TAG, final String message,
            final String callback, final Log$LogHandler$PerfIndicator indicator) {
        // nothing by default
    }

    /**
     * Format the message for the logger, appending the stack trace if there is an error
     */
    public final String format(final String TAG, final String message,final Throwable error) {
        // With an error, the text is "TAG - message" and a newline, followed by the stack trace
        // printed through a PrintWriter onto the same StringWriter. The flush makes sure all trace
        // text is in sw before toString reads it.
        if (error != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            sw.write(TAG);
            sw.write(" - ");
            sw.write(message);
            sw.write("\n");
            error.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }   
        // Without an error, tag "Net" and message "up" give "Net - up".
        return TAG + " - " + message;
    }

    @Override
    public Log$LogHandler$MetricEventHolder createMetricEventHolder() {
        // A null result tells callers that no metric handler is provided, as the interface states.
        return null;
    }
}
