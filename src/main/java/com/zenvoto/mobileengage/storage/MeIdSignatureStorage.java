/*
 * Stores one string, the meId signature, in the same "ems_me_sdk" preferences file that the other
 * storages here open.
 */
package com.zenvoto.mobileengage.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class MeIdSignatureStorage implements Storage<String> {

    public SharedPreferences sharedPreferences;

    public MeIdSignatureStorage(Context context) {
        sharedPreferences = context.getSharedPreferences("ems_me_sdk", Context.MODE_PRIVATE);
    }

    public String get() {
        // Yields null when the key has never been written.
        return sharedPreferences.getString("meIdSignature", null);
    }

    public void set(String meIdSignature) {
        sharedPreferences.edit().putString("meIdSignature", meIdSignature).commit();
    }
}
