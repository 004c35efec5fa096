/*
 * Persists one integer, an app-login payload hash code, in the private "ems_me_sdk" preferences
 * file, where get, set and remove each act on the same key.
 */
package com.zenvoto.mobileengage.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLoginStorage implements Storage<Integer> {

    public SharedPreferences sharedPreferences;

    public AppLoginStorage(Context context) {
        sharedPreferences = context.getSharedPreferences("ems_me_sdk", Context.MODE_PRIVATE);
    }

    public Integer get() {
        Integer appLoginPayloadHashCode = null;
        // The contains check lets get return null when nothing is stored, so a stored 0 is not
        // mistaken for absence.
        if (sharedPreferences.contains("appLoginPayloadHashCode")) {
            appLoginPayloadHashCode = sharedPreferences.getInt("appLoginPayloadHashCode", 0);
        }
        return appLoginPayloadHashCode;
    }

    public void set(Integer appLoginPayloadHashCode) {
        // The argument must be non-null because putInt takes an int, and commit writes
        // synchronously.
        sharedPreferences.edit().putInt("appLoginPayloadHashCode", appLoginPayloadHashCode).commit();
    }

    public void remove() {
        sharedPreferences.edit().remove("appLoginPayloadHashCode").commit();
    }
}
