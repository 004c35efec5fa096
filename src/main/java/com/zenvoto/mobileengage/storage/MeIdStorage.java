/*
 * Keeps the meId string under its own key in the "ems_me_sdk" preferences; get yields null when
 * unset, and remove clears it.
 */
package com.zenvoto.mobileengage.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class MeIdStorage implements Storage<String> {
    public SharedPreferences sharedPreferences;

    public MeIdStorage(Context context) {
        sharedPreferences = context.getSharedPreferences("ems_me_sdk", Context.MODE_PRIVATE);
    }

    public String get() {
        return sharedPreferences.getString("meId", null);
    }

    public void set(String meId) {
        // commit blocks until the value is written.
        sharedPreferences.edit().putString("meId", meId).commit();
    }

    public void remove() {
        sharedPreferences.edit().remove("meId").commit();
    }
}
