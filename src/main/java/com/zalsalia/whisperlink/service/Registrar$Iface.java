package com.zalsalia.whisperlink.service;

import org.apache.thrift.TException;

import java.util.List;

/**
 * Every method here declares TException, so each call site, listener registration included, must catch it
 * or pass it on.
 */
public interface Registrar$Iface {
  public List<Device> getKnownDevices(DescriptionFilter filter) throws TException;

  public Device getDevice(String deviceId) throws TException;

  public ConnectionInfo getConnectionInfo(String deviceId) throws TException;

  public ConnectionInfo getConnectionInfo2(String deviceId) throws TException;

  public void verifyConnectivity(List<Device> devices) throws TException;

  public void addRegistrarListener(DeviceCallback callback) throws TException;

  public void removeRegistrarListener(DeviceCallback callback) throws TException;

  public List<Description> getLocalRegisteredServices() throws TException;

}
