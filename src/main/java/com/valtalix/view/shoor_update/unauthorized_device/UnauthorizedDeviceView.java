/*
 * A callback through which a screen is told its device is unauthorized, receiving a message and
 * the device ID.
 */
package com.valtalix.view.shoor_update.unauthorized_device;

public interface UnauthorizedDeviceView {
  void onUnauthorizedDevice(String message, String deviceID);
}
