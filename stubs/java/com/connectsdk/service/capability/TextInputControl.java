// Stand-in for ConnectSDK (outside library, not served): typing into the TV.
package com.connectsdk.service.capability;

public interface TextInputControl {
    void sendText(String input);

    void sendEnter();

    void sendDelete();
}
