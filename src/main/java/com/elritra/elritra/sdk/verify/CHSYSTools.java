/*
 * Checks connectivity through ConnectivityManager's active network. A missing manager, no active
 * network, or a network that is not connected all give false.
 */
package com.elritra.elritra.sdk.verify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CHSYSTools {
    /**
     * 当前是否有可用的网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
