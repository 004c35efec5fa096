// Stand-in for the Zenvoto SDK's NotificationSettings (not served on Maven Central); DeviceInfo only
// holds it.
package com.zenvoto.core.notification;

public interface NotificationSettings {
}
