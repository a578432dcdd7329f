/*
 * Builds Thrift transports to a service on a device by first settling the device's connection info
 * and then choosing a communication channel factory. getTransportWithChannel handles null or local
 * devices without the registrar. For a remote device it asks the registrar, and keeps the
 * registrar's device only if that device's routes cover the requested channel. Bridge services,
 * which are flagged REQUIRE_DEVICE with LOCAL access, get an internal transport wrapped in
 * TBridgeTransport. Other services go through getTransportForStandardService, which uses an
 * internal transport for a local destination and a route-based external transport otherwise. A
 * factory comes either from an explicitly named channel or from the first entry of an ordered set.
 */
package com.zalsalia.whisperlink.transport;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

import com.zalsalia.whisperlink.platform.PlatformManager;
import com.zalsalia.whisperlink.service.AccessLevel;
import com.zalsalia.whisperlink.service.ConnectionInfo;
import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.service.Flags;
import com.zalsalia.whisperlink.service.Registrar$Iface;
import com.zalsalia.whisperlink.service.Route;
import com.zalsalia.whisperlink.util.Connection;
import com.zalsalia.whisperlink.util.ConnectionOptions;
import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.StringUtil;
import com.zalsalia.whisperlink.util.ThriftEnumBitFieldUtil;
import com.zalsalia.whisperlink.util.WhisperLinkUtil;

import java.util.Set;
import java.util.TreeSet;

public class TTransportManager {
  
  /**
   * Returns the instance held by the holder class, so every caller of this method shares one
   * manager.
   */
  public static TTransportManager getTransportManager() {
    return TTransportManager$SingletonHolder.getInstance();
  }
  
  public final String getDefaultInternalChannel() {
    PlatformManager.getPlatformManager();
    throw null;
  }
  
  /**
   * Passes API_LEVEL1, so remote devices are resolved with the registrar's getConnectionInfo.
   */
  public TTransportManager$TTransportExtended getTransportWithChannel(Device dev, Description serviceDescription, String channelName, String chosenChannel, int timeout, ConnectionOptions connOptions, Set<String> packages)
    throws TTransportException
  {
    return getTransportWithChannel(dev, serviceDescription, channelName, chosenChannel, timeout, connOptions, packages, TTransportManager$ApiLevel.API_LEVEL1);
  }
  
  /**
   * A null or local dev needs no registrar call. A remote dev's connection info comes from the
   * registrar call chosen by apiLevel, or from dev itself if that call throws TException. The one timeout
   * is used for both connect and read on the standard path.
   */
  public TTransportManager$TTransportExtended getTransportWithChannel(Device dev, Description serviceDescription, String channelName, String chosenChannel, int timeout, ConnectionOptions connOptions, Set<String> packages, TTransportManager$ApiLevel apiLevel)
    throws TTransportException
  {
    // Stays null unless the registrar's device passes the route check below; the bridge path then
    // falls back to dev.
    Device completeDev = null;
    ConnectionInfo connInfo;
    if ((dev == null) || (WhisperLinkUtil.isLocalDevice(dev))) {
      connInfo = new ConnectionInfo();
      connInfo.setSource(WhisperLinkUtil.getLocalDevice(true));
      // The destination is the same local device object as the source, not dev itself.
      connInfo.setDestination(connInfo.getSource());
    } else {
      // Declared outside the try so that the finally block can close the registrar connection both
      // on success and after a TException.
      Connection regConn = null;
      try {
        regConn = WhisperLinkUtil.getRegistrarConnection();
        Registrar$Iface client = (Registrar$Iface)regConn.getClient();
        if (apiLevel == TTransportManager$ApiLevel.API_LEVEL1) {
          connInfo = client.getConnectionInfo(dev.getUuid());
        } else if (apiLevel == TTransportManager$ApiLevel.API_LEVEL2) {
          connInfo = client.getConnectionInfo2(dev.getUuid());
        } else {
          // This branch is reached only for a null apiLevel, because the enum has just API_LEVEL1
          // and API_LEVEL2.
          connInfo = null;
        }
      } catch (TException e) {
        // Registrar unreachable: fall back to the device that was passed in
        Log.error("TTransportManager", "Exception when trying to get ConnectionInfo from Registrar. Using the default device passed in. Exception :" + e.getMessage());
        connInfo = new ConnectionInfo();
        connInfo.setSource(WhisperLinkUtil.getLocalDevice(true));
        connInfo.setDestination(dev);
      } finally {
        if (regConn != null) {
          regConn.close();
        }
      }
      
      // Only use the registrar's device if it has routes covering the requested channel
      Device theDev = connInfo.getDestination();
      // Example: with channelName "chanA", a registrar device whose routes are {chanA, chanB} is
      // kept. If its routes are only {chanB}, or it has none, the destination reverts to dev. An
      // empty channelName accepts any device that has at least one route.
      if ((theDev != null) && 


        (theDev.getRoutesSize() != 0) && (
        (StringUtil.isEmpty(channelName)) || 
        (theDev.getRoutes().containsKey(channelName)))) {
        completeDev = theDev;
      } else {
        // Replaces the registrar's destination with the caller's dev and leaves completeDev null.
        connInfo.setDestination(dev);
      }
      
      if (connOptions != null) {
        throw null;
      }
    }
    
    if (isBridgeService(serviceDescription)) {
      Log.debug("TTransportManager", String.format("Get transport for bridge service %s", new Object[] {serviceDescription.getSid() }));
      // Bridge services ignore connInfo and receive only a device: the registrar's checked device
      // if one was kept, otherwise dev.
      return getTransportForBridgeService(completeDev != null ? completeDev : dev, serviceDescription, timeout, packages);
    }
    



    if (connOptions != null) {
      throw null;
    }
    
    return getTransportForStandardService(connInfo, serviceDescription, channelName, chosenChannel, timeout, timeout, connOptions, packages);
  }
  
  /**
   * True only when the flags contain REQUIRE_DEVICE and the access level contains LOCAL. For
   * example, REQUIRE_DEVICE together with a non-LOCAL access bit gives false.
   */
  public final boolean isBridgeService(Description serviceDescription)
  {
    return (ThriftEnumBitFieldUtil.contains(serviceDescription.getFlags(), Flags.REQUIRE_DEVICE)) && (ThriftEnumBitFieldUtil.contains(serviceDescription.getAccessLevel(), AccessLevel.LOCAL));
  }
  


  /**
   * Requests an internal transport with no chosen channel and wraps it in TBridgeTransport bound
   * to dev, keeping the internal channel id. If no internal factory is found, it returns a wrapper
   * with a null transport and a null channel id instead of null.
   */
  public final TTransportManager$TTransportExtended getTransportForBridgeService(Device dev, Description serviceDescription, int timeout, Set<String> packages)
    throws TTransportException
  {
    TTransportManager$TTransportExtended tte = null;
    tte = getInternalTransport(serviceDescription, null, timeout, packages);
    if (tte != null) {
      return new TTransportManager$TTransportExtended(new TBridgeTransport(tte.transport, dev), tte.commID);
    }
    return new TTransportManager$TTransportExtended(null, null);
  }
  






  /**
   * The destination in connInfo decides the path. A local or null destination goes to
   * getInternalTransport, with channelName used as the chosen channel. Any other destination goes
   * to getExternalTransport, which receives both timeouts separately.
   */
  public final TTransportManager$TTransportExtended getTransportForStandardService(ConnectionInfo connInfo, Description serviceDescription, String channelName, String chosenChannel, int connectTimeout, int readTimeout, ConnectionOptions connectionOptions, Set<String> packages)
    throws TTransportException
  {
    TTransportManager$TTransportExtended tte = null;
    Device remoteDevice = connInfo.getDestination();
    if (isLocalDevice(remoteDevice)) {
      Log.debug("TTransportManager", String.format("Get transport for local device %s", new Object[] {serviceDescription.getSid() }));
      tte = getInternalTransport(serviceDescription, channelName, connectTimeout, packages);
    } else {
      Log.debug("TTransportManager", String.format("Get transport for remote device %s", new Object[] {serviceDescription.getSid() + "; channel:" + channelName }));
      // On the remote path encryption follows connectionRequiresEncryption, while the internal
      // path decides inside getInternalTransport through serviceRequiresInternalEncryption.
      boolean secure = WhisperLinkUtil.connectionRequiresEncryption(serviceDescription.getSecurity());
      tte = getExternalTransport(remoteDevice, channelName, connectTimeout, readTimeout, secure, packages);
      if (tte != null) {
        extractAssociatedTransportId(connectionOptions);
      }
    }
    
    if (tte != null) {
      getPlatformManager();
      throw null;
    }
    





    // Reached when no transport could be built; the wrapper carries a null transport and the
    // requested channelName as its channel id.
    return new TTransportManager$TTransportExtended(null, channelName);
  }
  
  public final String extractAssociatedTransportId(ConnectionOptions connOptions)
  {
    if (connOptions != null) {
      throw null;
    }
    return null;
  }
  











  /**
   * Logs and returns null in three cases: the device is null or has no routes, no channel factory
   * matches, or the device has no route under the factory's channel id. Otherwise it builds
   * TransportOptions from that route and asks the factory for a secure or a plain transport.
   */
  public TTransportManager$TTransportExtended getExternalTransport(Device device, String channel, int connectTimeout, int readTimeout, boolean encrypt, Set<String> packageNames)
    throws TTransportException
  {
    if ((device == null) || (device.getRoutesSize() == 0)) {
      Log.error("TTransportManager", "Unable to get external transport, device or routes is null, channel=" + channel);
      return null;
    }
    
    TExternalCommunicationChannelFactory channelFactory = getExternalChannelFactory(device, channel, packageNames);
    if (channelFactory == null) {
      Log.error("TTransportManager", "Unable to get external transport, channel factory is null, channel=" + channel);
      return null;
    }
    
    // The route is looked up by the factory's own channel id rather than by channel, because an
    // empty channel means the factory came from the ordered set.
    Route connInfo = (Route)device.getRoutes().get(channelFactory.getCommunicationChannelId());
    if (connInfo == null) {
      Log.error("TTransportManager", "Unable to get external transport, route info null, channel=" + channel);
      return null;
    }
    


    Object transport = null;
    if (encrypt) {
      // Negative timeouts are clamped before the options are built: connectTimeout -1 becomes 0,
      // and 5000 stays 5000.
      transport = channelFactory.getSecureTransport(new TransportOptions$Builder().connInfo(connInfo).connectTimeout(connectTimeout < 0 ? 0 : connectTimeout).readTimeout(readTimeout < 0 ? 0 : readTimeout).build());
      
    }
    else
    {
      transport = channelFactory.getTransport(new TransportOptions$Builder().connInfo(connInfo).connectTimeout(connectTimeout < 0 ? 0 : connectTimeout).readTimeout(readTimeout < 0 ? 0 : readTimeout).build());
    }
    
    // The recorded channel id is the factory's, so it can differ from the requested channel when
    // none was named.
    return new TTransportManager$TTransportExtended((TTransport)transport, channelFactory.getCommunicationChannelId());
  }
  



  public TInternalCommunicationChannelFactory[] getInternalChannels()
  {
    PlatformManager.getPlatformManager();
    throw null;
  }
  





  public PlatformManager getPlatformManager()
  {
    return PlatformManager.getPlatformManager();
  }
  
  /**
   * The TreeSet keeps factories in their natural order, and getExternalChannelFactory takes the
   * first element. A null device, or one without routes, gives an empty set.
   */
  public Set<TExternalCommunicationChannelFactory> getOrderedExternalChannelFactories(Device device, Set<String> packages)
  {
    Set<TExternalCommunicationChannelFactory> factories = new TreeSet<>();
    if ((device != null) && (device.getRoutesSize() != 0))
    {
      for (String commId : device.getRoutes().keySet()) {
        getPlatformManager();
        throw null;
      }
    }
    
    return factories;
  }
  
  /**
   * A non-empty chosenChannel is resolved strictly by name, with no fallback to the ordered set.
   * Otherwise the first factory in the ordered set wins, or null is returned if the set is empty.
   */
  public TExternalCommunicationChannelFactory getExternalChannelFactory(Device device, String chosenChannel, Set<String> packages)
  {
    if (device == null) {
      return null;
    }
    
    if (!StringUtil.isEmpty(chosenChannel)) {
      return getExternalChannelFactoryWithChannel(device, chosenChannel);
    }
    
    Set<TExternalCommunicationChannelFactory> factories = getOrderedExternalChannelFactories(device, packages);
    
    for (TExternalCommunicationChannelFactory factory : factories) {
      return factory;
    }
    
    return null;
  }
  
  /**
   * Returns null without consulting the platform when the channel is empty or the device has no
   * route keyed by it.
   */
  public TExternalCommunicationChannelFactory getExternalChannelFactoryWithChannel(Device device, String channel)
  {
    if ((StringUtil.isEmpty(channel)) || (!isChannelAvailableInDevice(device, channel)))
    {
      return null;
    }
    Log.debug("TTransportManager", "Getting external transport for channel:" + channel);
    getPlatformManager();
    throw null;
  }
  


  public Set<TInternalCommunicationChannelFactory> getOrderedInternalChannelFactories(Set<String> packages)
  {
    TreeSet<TInternalCommunicationChannelFactory> factories = new TreeSet<>();
    getPlatformManager();
    throw null;
  }
  
  /**
   * Unlike the external lookup, this tries the named-channel factory first and falls back to the
   * ordered set when that gives null.
   */
  public TInternalCommunicationChannelFactory getInternalChannelFactory(Description serviceDescription, String chosenChannel, Set<String> packages)
  {
    TInternalCommunicationChannelFactory factoryWithChannel = getInternalChannelFactoryWithChannel(serviceDescription, chosenChannel);
    if (factoryWithChannel != null) {
      return factoryWithChannel;
    }
    
    Set<TInternalCommunicationChannelFactory> factories = getOrderedInternalChannelFactories(packages);
    
    for (TInternalCommunicationChannelFactory first : factories) {
      return first;
    }
    
    return null;
  }
  
  public TInternalCommunicationChannelFactory getInternalChannelFactoryWithChannel(Description serviceDescription, String chosenChannel)
  {
    getPlatformManager();
    if (StringUtil.isEmpty(chosenChannel)) {
      chosenChannel = getDefaultInternalChannel();
    }
    throw null;
  }
  

  /**
   * The service's sid is passed to the factory as the target id, and a negative timeout is clamped
   * to 0. Logs and returns null when no factory is found.
   */
  public TTransportManager$TTransportExtended getInternalTransport(Description serviceDescription, String chosenChannel, int timeout, Set<String> packages)
    throws TTransportException
  {
    TInternalCommunicationChannelFactory channelFactory = getInternalChannelFactory(serviceDescription, chosenChannel, packages);
    
    if (channelFactory == null) {
      Log.error("TTransportManager", "Unable to get internal transport, channel factory is null");
      return null;
    }
    
    boolean secure = WhisperLinkUtil.serviceRequiresInternalEncryption(serviceDescription.getSecurity());
    
    String uid = serviceDescription.getSid();
    
    TTransport transport = null;
    if (secure) {
      transport = channelFactory.getSecureTransport(uid, timeout < 0 ? 0 : timeout);
    } else {
      transport = channelFactory.getTransport(uid, timeout < 0 ? 0 : timeout);
    }
    
    return new TTransportManager$TTransportExtended(transport, channelFactory.getCommunicationChannelId());
  }
  
  /**
   * Treats a null device as local, so a missing destination is routed to the internal path.
   */
  public final boolean isLocalDevice(Device device) {
    return (device == null) || (WhisperLinkUtil.isLocalDevice(device));
  }
  
  /**
   * False for a null device, for a device with no routes, or for a channel that is not among the
   * route keys.
   */
  public final boolean isChannelAvailableInDevice(Device device, String channel) {
    return (device != null) && (device.getRoutesSize() != 0) && (device.getRoutes().containsKey(channel));
  }
}
