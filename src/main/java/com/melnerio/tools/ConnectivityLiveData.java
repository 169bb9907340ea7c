/*
 * LiveData that reports whether the device has network connectivity while it has active observers.
 * On becoming active it posts the current state, then registers a network callback whose
 * onAvailable and onLost post true and false. Becoming inactive unregisters that same callback.
 */
package com.melnerio.tools;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

public class ConnectivityLiveData extends LiveData<Boolean> {

    private final ConnectivityManager connectivityManager;

    /**
     * One callback object is reused across activations, which works because LiveData pairs each
     * onActive with an onInactive. postValue is used because these callbacks arrive off the main
     * thread.
     */
    ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            postValue(false);
        }
    };

    public ConnectivityLiveData(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        super.onActive();

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network nothing is posted here, so observers keep the previous value
        // until a callback fires.
        if (networkInfo != null) {
            postValue(networkInfo.isConnectedOrConnecting());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback);
        } else {
            // Below Android N, callbacks arrive for every matching Wi-Fi or cellular network, so
            // the latest onAvailable or onLost from any of them sets the value.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();

            connectivityManager.registerNetworkCallback(request, callback);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
