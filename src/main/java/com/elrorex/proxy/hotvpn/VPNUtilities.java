/*
 * Holds two static helpers: one checks whether a connected network exists, and one tells the user
 * in a dialog that it does not.
 */
package com.elrorex.proxy.hotvpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VPNUtilities {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo and so false, as does a network that exists
        // but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showConnectivityErrorDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Connection Error")
                .setMessage("No internet connection. Please check your network and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
