// Stand-in for ConnectSDK (outside library, not served): the playlist handle of a media launch.
package com.connectsdk.service.capability;

public interface PlaylistControl {
}
