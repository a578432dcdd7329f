/*
 * Classifies the running Android device by matching Build.DEVICE against fixed lists of device
 * code names.
 */
package com.zalsalia.whisperlink.android.util;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public abstract class DeviceUtil
{
	public static final String[] TABLET_DEVICES = new String[] { "soho", "apollo", "thor", "ariel", "full_ariel", "saturn",
			"thebes", "ford" };
	public static final String[] PHONE_DEVICES = new String[] { "kodiak" };
	public static final String[] DUKE_PHONE_DEVICES = new String[] { "kodiak" };

	/**
	 * The match is exact and case-sensitive against Build.DEVICE; for example, a device reporting
	 * "thor" matches TABLET_DEVICES but not PHONE_DEVICES.
	 */
	public static boolean isDeviceType(String[] deviceTypes)
	{
		List<String> list = Arrays.asList(deviceTypes);
		return list.contains(Build.DEVICE);
	}

	@Deprecated
	public static boolean isTabletDevice()
	{
		return isDeviceType(TABLET_DEVICES);
	}

	@Deprecated
	public static boolean isPhoneDevice()
	{
		return isDeviceType(PHONE_DEVICES);
	}
}
