// Stand-in for ConnectSDK (outside library, not served): remote keys, with the app fork's
// power, colour and LG menu keys. DeviceService implements it.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * ConnectSDK's KeyControl also has ok() and capability-name constants such as KeyControl.Up; this
 * stub has neither.
 */
public interface KeyControl {
    enum KeyCode {
        NUM_0(0), NUM_1(1), NUM_2(2), NUM_3(3), NUM_4(4), NUM_5(5), NUM_6(6), NUM_7(7), NUM_8(8), NUM_9(9), DASH(10), ENTER(11);

        private final int code;

        KeyCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    void up(ResponseListener<Object> listener);

    void down(ResponseListener<Object> listener);

    void left(ResponseListener<Object> listener);

    void right(ResponseListener<Object> listener);

    void back(ResponseListener<Object> listener);

    void home(ResponseListener<Object> listener);

    void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener);

    void power(ResponseListener<Object> listener);

    void red(ResponseListener<Object> listener);

    void green(ResponseListener<Object> listener);

    void yellow(ResponseListener<Object> listener);

    void blue(ResponseListener<Object> listener);

    void setting_lg(ResponseListener<Object> listener);

    void exit_lg(ResponseListener<Object> listener);

    void guide_lg(ResponseListener<Object> listener);
}
