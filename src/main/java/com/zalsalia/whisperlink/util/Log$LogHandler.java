package com.zalsalia.whisperlink.util;

/**
 * Provide to allow for (optional) customizing of the logging behavior of the implementation
 */
public interface Log$LogHandler {

    /**
     * Implementations receive a null error when the caller gave none.
     */
    public abstract void warning(final String TAG, final String message, final Throwable error);

    public abstract void error(final String TAG, final String message, final Throwable error);

    public abstract void debug(final String TAG, final String message, final Throwable error);
    
    public abstract void info(final String TAG, final String message, final Throwable error);
    
    /**
     * Reached only for non-empty names that pass the filter in Log.metric.
     */
    public abstract void metric(final Log$LogHandler$MetricEventHolder metricEventHolder,
            final String metricName, final Log$LogHandler$Metrics type, final double value);

    /**
     * Log performance related information such as operation start and stop time.
     */
    public abstract void perf(final String TAG, final String message, final String callback,
            final Log$LogHandler$PerfIndicator indicator);
    
    
    /**
     * Create a holder for metric events.
     * A null result means no metric handler is provided.
     */
    public Log$LogHandler$MetricEventHolder createMetricEventHolder();

}
