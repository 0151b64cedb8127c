/*
 * Stores the app's settings in one private preferences file named "VPN_DATA". init must be called
 * with an Activity before any getter, because the getters use mPref directly. A getter that finds
 * its key missing first writes a default value and then reads it back. From then on, that key
 * exists in the file.
 */
package com.elrorex.proxy.hotvpn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreferencesUtil {

    private static final String NAME = "VPN_DATA";
    private static SharedPreferences mPref;

    public static void init(Activity _myActivity) {

        mPref = _myActivity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        // For a missing key, 0 is committed first, so later contains checks for this key succeed.
        if (mPref == null || !mPref.contains(key)) {
            SharedPreferences.Editor edit = mPref.edit();
            edit.putInt(key, 0);
            edit.commit();
        }
        return mPref.getInt(key, 0);
    }
    public static String getPort(String key) {
        if (mPref == null || !mPref.contains(key)) {
            SharedPreferences.Editor edit = mPref.edit();
            // The port is kept as a string, with "8080" as the value stored the first time the key
            // is read.
            edit.putString(key, "8080");
            edit.commit();
        }
        return mPref.getString(key, "8080");
    }


    public static void setInt(String key, int value) {
        Log.e("shared", ""+value);
        // If the key is null or init has not run, nothing is saved and no error is raised; commit
        // writes synchronously.
        if (key != null && mPref != null) {
            SharedPreferences.Editor edit = mPref.edit();
            edit.putInt(key, value);
            edit.commit();
        }
    }
    public static void setPort(String key, String value) {
        Log.e("shared", ""+value);
        if (key != null && mPref != null) {
            SharedPreferences.Editor edit = mPref.edit();
            edit.putString(key, value);
            edit.commit();
        }
    }

}
