package com.zalsalia.whisperlink.service;

import a0.a.a.h;

import java.util.List;

/**
 * Every method here declares h, so each call site, listener registration included, must catch it
 * or pass it on.
 */
public interface Registrar$Iface {
  public List<Device> getKnownDevices(DescriptionFilter filter) throws h;

  public Device getDevice(String deviceId) throws h;

  public ConnectionInfo getConnectionInfo(String deviceId) throws h;

  public ConnectionInfo getConnectionInfo2(String deviceId) throws h;

  public void verifyConnectivity(List<Device> devices) throws h;

  public void addRegistrarListener(DeviceCallback callback) throws h;

  public void removeRegistrarListener(DeviceCallback callback) throws h;

  public List<Description> getLocalRegisteredServices() throws h;

}
