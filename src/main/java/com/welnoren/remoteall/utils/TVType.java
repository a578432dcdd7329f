package com.welnoren.remoteall.utils;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.config.ServiceDescription;

import java.util.Locale;

/**
 * Decides which kind of TV a discovered device is, from the ids of its services and the
 * manufacturer its service descriptions report. getTVType is the single classifier; every
 * isXxx check is derived from it, so the remote page, the power button and the connect flow
 * always agree on one type.
 * <p>
 * Brands whose remote talks to the TV's IP address directly (Samsung, Sony, Fire TV) are also
 * recognised by manufacturer; Roku, LG and Android TV need their own service.
 */
public class TVType {
    public static final String RokuTV = "RokuTV";
    public static final String LG = "LG";
    public static final String SamsungTV = "SamsungTV";
    public static final String FireTV = "FireTV";
    public static final String SonyTV = "SonyTV";
    public static final String AndroidTV = "AndroidTV";
    public static final String Other = "Other";
    /** No device. */
    public static final String NULL = "null";

    private static final String SERVICE_ROKU = "Roku";
    private static final String SERVICE_WEBOS = "webOS TV";
    private static final String SERVICE_NETCAST = "Netcast TV";
    private static final String SERVICE_SAMSUNG = "Samsung";
    private static final String SERVICE_SONY = "Sony";
    private static final String SERVICE_FIRE_TV = "FireTV";
    private static final String SERVICE_ANDROID_TV = "AndroidTV";
    private static final String SERVICE_ANDROID_TV2 = "AndroidTV2";

    /** Type of the device the app is connected to. */
    public static String getTVType() {
        return getTVType(TVConnectController.getInstance().getConnectableDevice());
    }

    /**
     * One of RokuTV, LG, SamsungTV, FireTV, AndroidTV, SonyTV, Other, or "null" for no device.
     * A dedicated service wins over the manufacturer, so a Sony set running Android TV is
     * driven through its AndroidTV service.
     */
    public static String getTVType(ConnectableDevice device) {
        if (device == null) {
            return NULL;
        }
        if (hasService(device, SERVICE_ROKU)) {
            return RokuTV;
        }
        if (hasService(device, SERVICE_WEBOS) || hasService(device, SERVICE_NETCAST)) {
            return LG;
        }
        if (hasService(device, SERVICE_SAMSUNG) || manufacturerContains(device, "samsung")) {
            return SamsungTV;
        }
        if (hasService(device, SERVICE_FIRE_TV) || manufacturerContains(device, "amazon")) {
            return FireTV;
        }
        if (hasService(device, SERVICE_ANDROID_TV) || hasService(device, SERVICE_ANDROID_TV2)) {
            return AndroidTV;
        }
        if (hasService(device, SERVICE_SONY) || manufacturerContains(device, "sony")) {
            return SonyTV;
        }
        return Other;
    }

    public static boolean isRokuTV(ConnectableDevice device) {
        return RokuTV.equals(getTVType(device));
    }

    public static boolean isLGTV(ConnectableDevice device) {
        return LG.equals(getTVType(device));
    }

    public static boolean isSamsungTV(ConnectableDevice device) {
        return SamsungTV.equals(getTVType(device));
    }

    public static boolean isSonyTV(ConnectableDevice device) {
        return SonyTV.equals(getTVType(device));
    }

    public static boolean isFireTV(ConnectableDevice device) {
        return FireTV.equals(getTVType(device));
    }

    /** The connected device is an Android TV. */
    public static boolean isAndroidTV() {
        return AndroidTV.equals(getTVType());
    }

    /** The connected Android TV speaks the newer remote protocol (its "AndroidTV2" service). */
    public static boolean isNewAndroidTV() {
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        return device != null && hasService(device, SERVICE_ANDROID_TV2);
    }

    private static boolean hasService(ConnectableDevice device, String serviceId) {
        for (DeviceService service : device.getServices()) {
            if (service != null && serviceId.equalsIgnoreCase(service.getServiceName())) {
                return true;
            }
        }
        return false;
    }

    private static boolean manufacturerContains(ConnectableDevice device, String brand) {
        for (DeviceService service : device.getServices()) {
            ServiceDescription description = service == null ? null : service.getServiceDescription();
            if (description != null && description.getManufacturer() != null
                    && description.getManufacturer().toLowerCase(Locale.US).contains(brand)) {
                return true;
            }
        }
        return false;
    }
}
