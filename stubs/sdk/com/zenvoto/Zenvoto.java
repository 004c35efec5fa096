// Stand-in for the Zenvoto push/engagement SDK's entry point (not served on Maven Central): keeps
// the config and contact the app sets; custom events go to android.util.Log.
package com.zenvoto;

import android.util.Log;

import com.zenvoto.config.ZenvotoConfig;

import java.util.Map;

public class Zenvoto {

    public static ZenvotoConfig config;
    private static String contact;

    public static void setup(ZenvotoConfig zenvotoConfig) {
        config = zenvotoConfig;
    }

    public static ZenvotoConfig getConfig() {
        return config;
    }

    public static void setContact(String contactFieldValue) {
        contact = contactFieldValue;
    }

    public static void clearContact() {
        contact = null;
    }

    public static void trackCustomEvent(String eventName, Map<String, String> eventAttributes) {
        Log.i("Zenvoto", eventName + " " + eventAttributes + " contact=" + contact);
    }
}
