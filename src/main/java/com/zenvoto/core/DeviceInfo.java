/*
 * Takes a snapshot of device and app properties when it is constructed, including the hardware id,
 * model, language, timezone offset, app and OS versions and display metrics, and keeps it with the
 * given notification settings. All fields are final and the getters only return them, so values
 * such as the timezone reflect the moment of construction and do not follow later changes.
 */
package com.zenvoto.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.zenvoto.core.notification.NotificationSettings;
import com.zenvoto.core.util.Assert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DeviceInfo {
    public final String platform;
    public final String hwid;
    public final String model;
    public final String language;
    public final String timezone;
    public final DisplayMetrics displayMetrics;
    public final String applicationVersion;
    public final String osVersion;
    public final NotificationSettings notificationSettings;

    public DeviceInfo(Context context, NotificationSettings notificationSettings) {
        // Both arguments are checked first, because the context is needed right away for the
        // content resolver and package lookup.
        Assert.notNull(context, "Context must not be null!");
        Assert.notNull(notificationSettings, "NotificationSetting must not be null!");

        // The platform's ANDROID_ID setting, read through the context's content resolver.
        this.hwid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String manufacturer = Build.MANUFACTURER;
        this.model = Build.MODEL;
        this.platform = "android";
        this.language = Locale.getDefault().getLanguage();
        // The pattern Z formats the current offset from UTC as a sign followed by four digits, for
        // example +0100 for one hour ahead or -0500 for five hours behind.
        SimpleDateFormat tz = new SimpleDateFormat("Z", Locale.ENGLISH);
        this.timezone = tz.format(Calendar.getInstance().getTime());
        this.applicationVersion = getAppliationVersion(context);
        this.osVersion = Build.VERSION.RELEASE;
        // The display metrics come from the system resources, not from the context, so they
        // describe the whole device rather than the app's own configuration.
        this.displayMetrics = Resources.getSystem().getDisplayMetrics();
        this.notificationSettings = notificationSettings;
    }

    /**
     * Looks up this app's own package info with no extra flags and returns its versionName.
     */
    public final String getAppliationVersion(Context context) {
        String applicationVersion = null;
        try {
            applicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //no name found; do nothing
        }
        // Falls back to unknown when the package lookup fails or the version name is null, so
        // applicationVersion is never null.
        return applicationVersion == null ? "unknown" : applicationVersion;
    }

    public String getHwid() {
        return hwid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getLanguage() {
        return language;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getModel() {
        return model;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }
}
