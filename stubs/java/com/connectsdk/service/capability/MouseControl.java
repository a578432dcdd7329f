// Stand-in for ConnectSDK (outside library, not served): the TV's pointer (touch pad).
package com.connectsdk.service.capability;

public interface MouseControl {
    void connectMouse();

    void disconnectMouse();

    void click();

    void move(double dx, double dy);

    void scroll(double dx, double dy);
}
