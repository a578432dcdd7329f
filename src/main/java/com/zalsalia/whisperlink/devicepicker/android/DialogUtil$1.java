/*
 * Declares no members and holds no behavior of its own.
 */
package com.zalsalia.whisperlink.devicepicker.android;

public abstract class DialogUtil$1
{
}
