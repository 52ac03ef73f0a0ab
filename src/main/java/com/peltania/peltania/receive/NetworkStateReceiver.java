/*
 * On each broadcast, asks the application's ConnectivityManager for the mobile and Wi-Fi networks
 * and tests whether neither is connected.
 */
package com.peltania.peltania.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peltania.peltania.BaseApp;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent){
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getInstance().getSystemService(BaseApp.getInstance().CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo counts as disconnected, so a device without one radio type is judged
        // by the other alone; the condition holds only when both are down or absent.
        if ((mobileInfo == null || !mobileInfo.isConnected()) && (wifiInfo == null || !wifiInfo.isConnected())) {

        }
    }
}
