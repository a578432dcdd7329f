/*
 * Opens a Thrift service client of type N to a local or remote service and keeps it cached until
 * close. connect enters doConnect, which counts metrics around a retry loop. That loop calls
 * doConnectOnce, which asks the transport manager for a transport on some channel, opens it and
 * builds the client from the factory. Failures are turned into WPTException types by
 * throwIfNetworkError and throwUsingResponseCode. A RetryableException allows a second attempt on
 * the same channel, while a recoverable WPTException type excludes the current channel and fails
 * over to another. Client, transport, channel and protocol live in fields guarded by the object's
 * monitor, so attempts on one instance run one at a time.
 */
package com.zalsalia.whisperlink.util;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import com.zalsalia.whisperlink.exception.RetryableException;
import com.zalsalia.whisperlink.exception.WPTException;
import com.zalsalia.whisperlink.platform.PlatformManager;
import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.transport.TTransportManager;
import com.zalsalia.whisperlink.transport.TTransportManager$TTransportExtended;
import com.zalsalia.whisperlink.transport.TWhisperLinkTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Connection<N, T extends TServiceClient> {
    /**
     * Substrings searched for in an exception message by isDeviceUnreachable. Any match maps the
     * failure to WPTException type 2, which allows failover.
     */
    public static final String[] DEVICE_UNREACHABLE_ERROR_CODES = new String[]{"ETIMEDOUT", "EHOSTUNREACH", "ECONNREFUSED"};
    /**
     * Channel id of the transport last returned by the transport manager. It is set in
     * getTransport, used in metric names and when excluding a failed channel, and not cleared by
     * close.
     */
    public String channel;
    /**
     * Cached client: while it is non-null, doConnect returns it without reconnecting, until close
     * sets it back to null.
     */
    public N client;
    /**
     * Second client built on the transport's associated protocol when the WhisperLink transport
     * has one, otherwise null.
     */
    public N dataChannelClient;
    public Device device;
    public TServiceClientFactory<T> factory;
    public List<String> limitToChannels;
    public Log$LogHandler$MetricEventHolder metricEventHolder;
    /**
     * Gates every metric call in this class; each constructor sets it to true.
     */
    public boolean logMetric;
    /**
     * Protocol for the current attempt. A 501 response can replace it with another advertised
     * protocol before the retry.
     */
    public String protocol;
    public Description service;
    public String serviceIdForMetrics;
    public TTransport transport;

    /**
     * The device is left null, which this class treats as the local device.
     */
    public Connection(Description description, TServiceClientFactory<T> factory) {
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            initialize(null, description, factory, null);
            this.logMetric = true;
        }
    }

    public Connection(Device device, Description description, TServiceClientFactory<T> factory) {
        this(device, description, factory, null);
        this.logMetric = true;
    }

    /**
     * Rejects a null device, description or factory up front. A device that is the local one is
     * still accepted and is normalised to null in initialize.
     */
    public Connection(Device device, Description description, TServiceClientFactory<T> factory, List<String> limitToChannels) {
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        } else if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        } else if (factory == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T> is null");
        } else {
            initialize(device, description, factory, limitToChannels);
            this.logMetric = true;
        }
    }

    public final void initialize(Device device, Description description, TServiceClientFactory<T> factory, List<String> limitToChannels) {
        this.client = null;
        this.transport = null;
        this.factory = factory;
        // From here on a null device stands for the local device, so the local and remote checks
        // elsewhere only test for null or isLocalDevice.
        if (device == null || WhisperLinkUtil.isLocalDevice(device)) {
            device = null;
        }
        this.device = device;
        this.service = description;
        // Copies the list so that later changes by the caller do not reach this object. An empty
        // list is stored as null, the same as no limit.
        this.limitToChannels = (limitToChannels == null || limitToChannels.isEmpty()) ? null : new ArrayList<>(limitToChannels);
        if (WhisperLinkUtil.isCallback(this.service)) {
            PlatformManager.getPlatformManager();
            throw null;
        }
        this.serviceIdForMetrics = description.getSid();
        this.metricEventHolder = Log.createMetricEventHolder();
    }

    /**
     * Returns the first advertised protocol that this side supports and that differs from the one
     * just tried, or null. For "a, b" with this.protocol "a" and both supported, the split and
     * trim give "a" and then "b", so "b" is returned.
     */
    public final String getNextSupportedProtocol(String response) {
        if (StringUtil.isEmpty(response)) {
            return null;
        }
        for (String protocol : response.split(",")) {
            protocol = protocol.trim();
            if (isProtocolSupported(protocol) && !protocol.equals(this.protocol)) {
                return protocol;
            }
        }
        return null;
    }

    /**
     * Connects with no fixed channel, retries allowed, no protocol and a timeout of 0 passed on to
     * the transport manager. If a client is already cached, it is returned as is.
     */
    public N connect() throws TException {
        N doConnect;
        synchronized (this) {
            doConnect = doConnect(null, true, null, 0, null);
        }
        return doConnect;
    }

    public N connect(int timeout) throws TException {
        N doConnect;
        synchronized (this) {
            doConnect = doConnect(null, true, null, timeout, null);
        }
        return doConnect;
    }

    /**
     * Wraps the retry loop with metrics: one attempt counter, then either a success counter for
     * the channel finally used, or a failure counter for each excluded channel and for the last
     * one tried. The RECORD call in finally runs on both paths.
     */
    public final N doConnect(String channel, boolean doRetryWhenNeeded, String protocol, int timeout, ConnectionOptions connectionOptions) throws TException {
        N doConnect;
        synchronized (this) {
            // Fresh on each call, so channels excluded during an earlier connect can be tried
            // again.
            Set<String> excludedChannels = new HashSet<>();
            TException e;
            try {
                if (this.logMetric) {
                    Log.metric(this.metricEventHolder, "CONNECTION_ATTEMPTS_" + this.serviceIdForMetrics, Log$LogHandler$Metrics.COUNTER, 1.0d);
                }
                doConnect = doConnect(channel, doRetryWhenNeeded, protocol, timeout, connectionOptions, excludedChannels);
                if (this.logMetric) {
                    Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_SUCCESS_", this.serviceIdForMetrics, this.channel}), Log$LogHandler$Metrics.COUNTER, 1.0d);
                }
            } catch (TException e2) {
                e = e2;
                if (this.logMetric) {
                    if (!excludedChannels.isEmpty()) {
                        for (String excludedTransport : excludedChannels) {
                            Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_FAILURE_", this.serviceIdForMetrics, excludedTransport}), Log$LogHandler$Metrics.COUNTER, 1.0d);
                        }
                    }
                    Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_FAILURE_", this.serviceIdForMetrics, this.channel}), Log$LogHandler$Metrics.COUNTER, 1.0d);
                }
                throw e;
            } finally {
                if (this.logMetric) {
                    Log.metric(this.metricEventHolder, null, Log$LogHandler$Metrics.RECORD, 0.0d);
                }
            }
        }
        return doConnect;
    }

    /**
     * Retry loop. Each pass calls doConnectOnce. A RetryableException counts an attempt, with at
     * most two per channel, while a recoverable WPTException adds the current channel to
     * excludedChannels and starts over. Any other error closes the connection and propagates.
     */
    public N doConnect(String channel, boolean doRetryWhenNeeded, String protocol, int timeout, ConnectionOptions connectionOptions, Set<String> excludedChannels) throws TException {
        N n;
        synchronized (this) {
            if (this.client == null) {
                // Later passes read this.protocol, not the argument, so a protocol chosen after a
                // 501 response is the one used on the retry.
                this.protocol = protocol;
                int attempts = 0;
                while (true) {
                    Log.debug("Connection", "Connection Attempt #:" + attempts + ": Excluded transports :" + excludedChannels);
                    try {
                        try {
                            this.client = doConnectOnce(channel, this.protocol, timeout, connectionOptions, excludedChannels);
                            return this.client;
                        } catch (RetryableException e) {
                            String metricName;
                            if ((e.getUnderlyingException() instanceof WPTException) && this.logMetric) {
                                WPTException underlyingException = (WPTException) e.getUnderlyingException();
                                // Counts the WPTException type carried inside the retryable
                                // exception, for example CLIENT_WPTE_ERROR_CODE_ followed by the
                                // type, service id and channel.
                                metricName = String.format("%s%d_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(underlyingException.getType()), this.serviceIdForMetrics, this.channel});
                                Log.metric(this.metricEventHolder, metricName, Log$LogHandler$Metrics.COUNTER, 1.0d);
                            }
                            attempts++;
                            // Example: the first retryable failure sets attempts to 1 and the loop
                            // continues. The second sets it to 2, and a WPTException of type -1 is
                            // thrown.
                            throwIfNoMoreRetryAllowed(doRetryWhenNeeded, attempts, e);
                        } catch (WPTException e2) {
                            if (this.logMetric) {
                                String metricName2;
                                // Socket timeouts are counted under 1007 regardless of the
                                // exception's own type. They are detected by finding
                                // SocketTimeoutException in the message.
                                if (isSocketTimeout(e2)) {
                                    metricName2 = String.format("%s%d_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(1007), this.serviceIdForMetrics, this.channel});
                                    Log.metric(this.metricEventHolder, metricName2, Log$LogHandler$Metrics.COUNTER, 1.0d);
                                } else {
                                    metricName2 = String.format("%s%d_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", Integer.valueOf(e2.getType()), this.serviceIdForMetrics, this.channel});
                                    Log.metric(this.metricEventHolder, metricName2, Log$LogHandler$Metrics.COUNTER, 1.0d);
                                }
                            }
                            Log.warning("Connection", "Exception in connection. Exception code :" + e2.getType() + "LogMetric :" + this.logMetric);
                            // Failover happens only when the caller gave no channel, the type is 2
                            // or 1012, and a channel was actually chosen. Otherwise the error is
                            // rethrown and the outer catch closes the connection.
                            if (hasPreDefinedExternalChannel(channel) || !canRecoverOnDifferentTransport(e2) || this.channel == null) {
                                throw e2;
                            }
                            Log.info("Connection", "Excluded transport :" + this.channel);
                            if (this.logMetric) {
                                Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_FAIL_OVER_", this.serviceIdForMetrics, this.channel}), Log$LogHandler$Metrics.COUNTER, 1.0d);
                            }
                            // This set is handed to getTransportWithChannel on every later pass.
                            excludedChannels.add(this.channel);
                            // the next transport starts with a fresh attempt count
                            attempts = 0;
                        }
                    } catch (Throwable th) {
                        // Closes before rethrowing, so a failed connect leaves no open transport
                        // or half-built client behind.
                        close();
                        throw th;
                    }
                    // Reached only after a retryable or failover exception was caught. It clears
                    // transport and client so the next pass starts from scratch.
                    close();
                }
            } else {
                n = this.client;
            }
        }
        return n;
    }

    /**
     * One attempt: get a transport for the channel, open it and build the client. An exception
     * from these steps is mapped first by throwIfNetworkError, then by throwUsingResponseCode, and
     * otherwise becomes type -1 with the exception's class and message.
     */
    public N doConnectOnce(String channel, String protocol, int timeout, ConnectionOptions connectionOptions, Set<String> excludedChannels) throws TException, RetryableException {
        N n;
        synchronized (this) {
            Log.debug("Connection", "doConnectOnce, device=" + WhisperLinkUtil.getFormattedDeviceUuidAndRoutes(this.device) + ", service=" + this.service + ", protocol=" + protocol + ", channel=" + channel + "; excluded=" + excludedChannels);
            try {
                // getTransport also stores the chosen channel id in this.channel, which the metric
                // names below use.
                this.transport = getTransport(getConnectionParams(channel, connectionOptions), protocol, timeout, excludedChannels);
                if (this.transport == null) {
                    // Thrown inside the try, so the catch below maps it. isRouteUnavailable
                    // matches type 1, and the error is rethrown as type 1 wrapping this one.
                    throw new WPTException(1);
                }
                // Returns the current client field. On the doConnect path it is null here, because
                // doConnect only proceeds with a null client and close clears it after each
                // failure, so the open branch runs.
                this.client = getClientFromObjectCachedTransport();
                if (this.client == null) {
                    if (this.logMetric) {
                        // The setup timer started here is stopped once the client is built, or
                        // removed in the catch so that a failed attempt records no time.
                        Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_SETUP_TIME_", this.serviceIdForMetrics, this.channel}), Log$LogHandler$Metrics.START_TIMER, 0.0d);
                    }
                    this.transport.open();
                    // A WhisperLink transport supplies its own client protocol and may also carry
                    // a data channel. Other transports get the default protocol for that
                    // transport.
                    if (this.transport instanceof TWhisperLinkTransport) {
                        TWhisperLinkTransport wpt = (TWhisperLinkTransport) this.transport;
                        this.client = (N) getFactory().getClient(wpt.getClientProtocol());
                        this.dataChannelClient = createDataChannelClient(wpt);
                    } else {
                        this.client = (N) getFactory().getClient(WhisperLinkUtil.getDefaultProtocol(this.transport));
                    }
                    if (this.logMetric) {
                        Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_SETUP_TIME_", this.serviceIdForMetrics, this.channel}), Log$LogHandler$Metrics.STOP_TIMER, 0.0d);
                    }
                }
            } catch (Exception e) {
                Exception e2 = e;
                Log.debug("Connection", "Exception in connection:" + e2.getMessage(), e2);
                if (this.logMetric) {
                    Log.metric(this.metricEventHolder, String.format("%s%s_%s", new Object[]{"CONNECTION_SETUP_TIME_", this.serviceIdForMetrics, this.channel}), Log$LogHandler$Metrics.REMOVE_TIMER, 0.0d);
                }
                throwIfNetworkError(e2);
                // Returns only for non-WhisperLink transports, which then get the generic type -1
                // error below.
                throwUsingResponseCode(this.transport, protocol, e2);
                throw new WPTException(-1, "Unknown error: " + e2.getClass().toString() + ":" + e2.getMessage());
            }
            // Covers a factory that yields no client.
            if (this.client == null) {
                throw new WPTException(-1, "Connection client is null");
            }
            n = this.client;
        }
        return n;
    }

    /**
     * Releases the transport and drops both clients so the next connect builds new ones. Channel
     * and protocol keep their last values.
     */
    public void close() {
        synchronized (this) {
            Log.debug("Connection", "calling Connection.close for device() " + WhisperLinkUtil.getFormattedDeviceUuidAndRoutes(this.device));
            if (this.transport != null) {
                this.transport.close();
                this.transport = null;
            }
            this.client = null;
            this.dataChannelClient = null;
        }
    }

    public String getChannel() {
        String str;
        synchronized (this) {
            str = this.channel;
        }
        return str;
    }

    public N getClient() {
        N n;
        synchronized (this) {
            n = this.client;
        }
        return n;
    }

    public final N createDataChannelClient(TWhisperLinkTransport wpt) {
        TProtocol dataChannelProtocol = wpt.getAssociatedTransportProtocol();
        if (dataChannelProtocol != null) {
            return (N) getFactory().getClient(dataChannelProtocol);
        }
        return null;
    }

    public final N getClientFromObjectCachedTransport() {
        return this.client;
    }

    public Connection$ConnectionParams getConnectionParams(String channel, ConnectionOptions options) {
        Connection$ConnectionParams connectionParams;
        synchronized (this) {
            // Callback services get no options.
            if (WhisperLinkUtil.isCallback(this.service)) {
                options = null;
            }
            connectionParams = new Connection$ConnectionParams(this.device, this.service, channel, options);
        }
        return connectionParams;
    }

    public TServiceClientFactory<T> getFactory() {
        TServiceClientFactory<T> mVar;
        synchronized (this) {
            mVar = this.factory;
        }
        return mVar;
    }

    /**
     * Returns the status code from the WhisperLink response, or -1 when it cannot be read. A -1 is
     * logged as an error and makes throwUsingResponseCode fall back to throwWPTException.
     */
    public int getResponseCode(TWhisperLinkTransport wpt) {
        int responseCode = -1;
        try {
            responseCode = wpt.getResponseCode();
            Log.debug("Connection", "Error code obtained from response :" + responseCode);
        } catch (TTransportException e) {
            Log.warning("Connection", "ErrorType: " + e.getType() + " " + e);
        }
        if (responseCode == -1) {
            Log.error("Connection", "Could not get response code for connection failure to :" + this.service + ": on device :" + WhisperLinkUtil.getFormattedDeviceUuid(this.device));
        }
        return responseCode;
    }

    public TTransportManager getTTransportManager() {
        return TTransportManager.getTransportManager();
    }

    /**
     * Asks the shared transport manager for a transport, passing the excluded channels. As a side
     * effect it records the picked channel id, commID, in this.channel.
     */
    public final TTransport getTransport(Connection$ConnectionParams connParams, String protocol, int timeoutMs, Set<String> excludedChannels) throws TTransportException {
        TTransportManager$TTransportExtended tsExtended = getTTransportManager().getTransportWithChannel(connParams.getDevice(), connParams.getService(), connParams.getChannel(), protocol, timeoutMs, connParams.getOptions(), excludedChannels);
        this.channel = tsExtended.commID;
        return tsExtended.transport;
    }

    /**
     * A non-empty channel supplied by the caller pins the connection to it, which turns off
     * failover in doConnect.
     */
    public final boolean hasPreDefinedExternalChannel(String channel) {
        return !StringUtil.isEmpty(channel);
    }

    /**
     * Matches on the message, not the type. For example, a message containing ECONNREFUSED returns
     * true and counts CLIENT_WPTE_ERROR_CODE_ECONNREFUSED for this service and channel. Only the
     * first matching code is counted.
     */
    public final boolean isDeviceUnreachable(Exception e) throws WPTException {
        String errorMsg = e.getMessage();
        if (errorMsg != null) {
            for (String errorCode : DEVICE_UNREACHABLE_ERROR_CODES) {
                if (errorMsg.contains(errorCode)) {
                    Log.warning("Connection", "Could not reach service." + this.service + "On device :" + WhisperLinkUtil.getFormattedDeviceUuid(this.device) + ". Error code :" + errorCode);
                    Log.debug("Connection", "Message :" + errorMsg);
                    if (this.logMetric) {
                        String metricName = String.format("%s%s_%s_%s", new Object[]{"CLIENT_WPTE_ERROR_CODE_", errorCode, this.serviceIdForMetrics, this.channel});
                        Log.metric(this.metricEventHolder, metricName, Log$LogHandler$Metrics.COUNTER, 1.0d);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isProtocolSupported(String protocol) {
        return WhisperLinkUtil.isProtocolSupported(protocol);
    }

    public final boolean isRouteUnavailable(Exception e) throws WPTException {
        // Only a WPTException of type 1 counts as no route, such as the one doConnectOnce throws
        // for a null transport.
        if (!(e instanceof WPTException) || ((WPTException) e).getType() != 1) {
            return false;
        }
        Log.warning("Connection", "No route to service :" + this.service + ": on device :" + WhisperLinkUtil.getFormattedDeviceUuid(this.device));
        return true;
    }

    public boolean isSocketExceptionForLocalConnection(Exception e) {
        // Any Thrift transport exception on a local connection qualifies, whatever its type.
        return (this.device == null || WhisperLinkUtil.isLocalDevice(this.device)) && (e instanceof TTransportException);
    }

    public boolean isSocketExceptionForRemoteConnection(Exception e) {
        if (this.device == null || WhisperLinkUtil.isLocalDevice(this.device) || !(e instanceof TTransportException)) {
            return false;
        }
        int errorCode = ((TTransportException) e).getType();
        // Remote connections qualify only for Thrift transport exception types 1 and 3, which
        // Thrift defines as NOT_OPEN and TIMED_OUT.
        if (errorCode == 1 || errorCode == 3) {
            return true;
        }
        return false;
    }

    /**
     * True only for a callback service on the local device whose transport error message contains
     * "Connection refused".
     */
    public boolean isCallbackUnreachableForLocalConnection(Exception e) {
        if (e instanceof TTransportException) {
            String msg = e.getMessage();
            if (WhisperLinkUtil.isCallback(this.service) && (this.device == null || WhisperLinkUtil.isLocalDevice(this.device))) {
                if (msg == null || !msg.contains("Connection refused")) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public boolean isSocketTimeout(Exception e) {
        String msg = e.getMessage();
        // Detected by message text, so a timeout whose message lacks that class name is not
        // treated as one.
        if (StringUtil.isEmpty(msg) || !msg.contains("SocketTimeoutException")) {
            return false;
        }
        return true;
    }

    /**
     * Decides from a response code whether one more attempt on the same channel is worth making. A
     * true result becomes the RetryableException that doConnect counts. Codes other than 401, 501
     * and 505 give false.
     */
    public boolean isRetryNeededAndSleepIfBusy(TWhisperLinkTransport wpt, String protocol, int code) throws TTransportException {
        boolean retry;
        synchronized (this) {
            retry = false;
            switch (code) {
                case 401:
                    Log.info("Connection", "Unable to authenticate with other device, clearing tokens and retrying (once).");
                    // 401: retry only for a remote device, after revoking its authentication
                    // token.
                    if (this.device != null) {
                        retry = true;
                        revokeAuthenticationToken(this.device);
                        break;
                    }
                    break;
                case 501:
                    // 501: reads the peer's list of available protocols from a response header. It
                    // switches this.protocol to the next supported one, which doConnect then uses
                    // on the retry.
                    String supportedHeaders = wpt.getResponse("x-amzn-avail-prots");
                    Log.info("Connection", "supported headers :" + supportedHeaders);
                    String newProtocol = getNextSupportedProtocol(supportedHeaders);
                    if (!StringUtil.isEmpty(newProtocol)) {
                        Log.info("Connection", "Specified protocol " + protocol + " is not supported, attempting connection again with new protocol: " + newProtocol);
                        this.protocol = newProtocol;
                        retry = true;
                        break;
                    }
                    break;
                case 505:
                    // 505: retry is whatever exchangeServices returns after sending this device's
                    // services over the current channel. The case then falls into default, which
                    // only logs.
                    if (this.device != null) {
                        Log.info("Connection", "Service requires symmetric discovery but the local device is unknown on destination device");
                        retry = ConnectionUtil.exchangeServices(this.device, getChannel());
                    }
                    // fall through
                default:
                    Log.debug("Connection", "Error code is not recognized, code=" + code);
                    break;
            }
        }
        return retry;
    }

    public boolean canRecoverOnDifferentTransport(WPTException wpte) {
        // Types 2 and 1012 are the ones throwIfNetworkError raises for an unreachable device and
        // for a remote transport error, so only those move the connection to another channel.
        return wpte.getType() == 2 || wpte.getType() == 1012;
    }

    public void revokeAuthenticationToken(Device device) throws TTransportException {
        PlatformManager.getPlatformManager();
        throw null;
    }

    public void throwIfNetworkError(Exception e) throws WPTException {
        // Checks route, device reachability, local socket and remote socket errors, in that order.
        // The order matters: a local transport error whose message holds ETIMEDOUT becomes type 2,
        // not 1011. Returns normally when nothing matches.
        if (isRouteUnavailable(e)) {
            throw new WPTException(1, e);
        } else if (isDeviceUnreachable(e)) {
            // Asks WhisperLinkUtil to verify connectivity to this device before the failure is
            // thrown.
            WhisperLinkUtil.verifyConnectivity(Arrays.asList(new Device[]{this.device}));
            Log.debug("Connection", "Return ERROR_DEVICE_UNREACHABLE");
            throw new WPTException(2, e);
        } else if (isSocketExceptionForLocalConnection(e)) {
            // A local callback that refuses the connection gets its own type 1006; other local
            // transport errors get 1011.
            if (isCallbackUnreachableForLocalConnection(e)) {
                throw new WPTException(1006, e);
            }
            throw new WPTException(1011, e);
        } else if (isSocketExceptionForRemoteConnection(e)) {
            throw new WPTException(1012, e);
        }
    }

    public final void throwIfNoMoreRetryAllowed(boolean doRetryWhenNeeded, int attemptCount, RetryableException e) throws WPTException {
        Log.debug("Connection", "Attempts per channel :" + attemptCount + ": channel :" + this.channel + ": should Retry :" + doRetryWhenNeeded);
        // Throws type -1 wrapping the underlying cause when retries are off or two attempts have
        // already been made on this channel.
        if (!doRetryWhenNeeded || attemptCount >= 2) {
            throw new WPTException(-1, e.getUnderlyingException());
        }
    }

    public void throwUsingResponseCode(TTransport transport, String protocol, Exception e) throws RetryableException, TTransportException {
        // Never returns normally for a WhisperLink transport. A -1 code goes to throwWPTException;
        // any other code is mapped to a WPTException that is either thrown directly or wrapped as
        // retryable.
        if (transport instanceof TWhisperLinkTransport) {
            TWhisperLinkTransport wpt = (TWhisperLinkTransport) transport;
            int code = getResponseCode(wpt);
            if (code == -1) {
                throwWPTException(e);
            }
            WPTException wpte = TWhisperLinkTransport.getWPTExceptionByErrorCode(code);
            boolean performRetry = isRetryNeededAndSleepIfBusy(wpt, protocol, code);
            Log.debug("Connection", "Error code obtained from response=" + code + ", performRetry=" + performRetry);
            if (performRetry) {
                throw new RetryableException("Connection retry is possible", wpte);
            }
            throw wpte;
        }
    }

    public void throwWPTException(Exception e) throws WPTException {
        // Always throws. A WPTException with a nonzero type is rethrown as is, and anything else,
        // including type 0, is wrapped as type -1.
        if (e instanceof WPTException) {
            WPTException wpte = (WPTException) e;
            if (wpte.getType() != 0) {
                throw wpte;
            }
        }
        throw new WPTException(-1, e);
    }
}
