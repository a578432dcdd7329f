/*
 * Turns touches on a view into pointer control through the device's MouseControl capability.
 * ACTION_DOWN records the start point, opens the mouse connection once and tells the IMoveLG
 * listener. ACTION_MOVE sends per-event deltas once the finger has left the tap slop, and
 * ACTION_UP clicks only if it never did. UP and CANCEL both call moveCancel.
 */
package com.welnoren.remoteall.utils.remoteutils.remotelg;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MouseControl;

/**
 * Touch pad for LG TVs: finger moves move the TV's pointer through MouseControl, a tap without
 * movement clicks.
 */
public class TouchCustom implements View.OnTouchListener {

    public interface IMoveLG {
        void moveDown();

        void moveCancel();
    }

    /**
     * Finger travel (px) below which a touch counts as a tap.
     */
    public static final float TAP_SLOP = 10f;

    public ConnectableDevice device;
    public IMoveLG listener;
    public float lastX, lastY, downX, downY;
    public boolean moved;
    /**
     * Set after the first connectMouse and not cleared here, so this instance calls connectMouse
     * only once.
     */
    public boolean mouseConnected;

    public TouchCustom(ConnectableDevice device) {
        this.device = device;
    }

    public void setListener(IMoveLG listener) {
        this.listener = listener;
    }

    public MouseControl getMouse() {
        // Looked up on every touch, so it follows the current device's capabilities; it is null
        // when there is no device or the device lacks the capability.
        return device == null ? null : device.getCapability(MouseControl.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        MouseControl mouse = getMouse();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                if (mouse != null && !mouseConnected) {
                    mouse.connectMouse();
                    mouseConnected = true;
                }
                if (listener != null) listener.moveDown();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // Measured from the down point, not the last point. With a drift of 4 px per
                // event, the third move reaches 12 px and crosses the 10 px slop; from then on
                // moved stays true for the gesture.
                if (Math.abs(event.getX() - downX) > TAP_SLOP || Math.abs(event.getY() - downY) > TAP_SLOP) {
                    moved = true;
                }
                if (moved && mouse != null) {
                    // The first delta sent covers only that event's step; travel inside the slop
                    // is never replayed to the TV.
                    mouse.move(dx, dy);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Clicks only if the finger stayed within 10 px of the down point on both axes; a
                // drag never clicks.
                if (!moved && mouse != null) {
                    mouse.click();
                }
                if (listener != null) listener.moveCancel();
                break;
            // A cancelled gesture never clicks, even if it never moved.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.moveCancel();
                break;
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this
        // listener.
        return true;
    }
}
