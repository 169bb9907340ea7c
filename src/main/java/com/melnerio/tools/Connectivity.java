/*
 * Answers questions about the device's current network: whether it is connected, whether that
 * connection is mobile, its transport type and its estimated link bandwidth. It also reports which
 * IP versions the local interfaces carry. Each ConnectivityManager query fetches the service
 * afresh from the Context passed in, so nothing is cached between calls. The constructor injects
 * writeLog through Dagger, which logNetworkSpeed and getLocalAddress need.
 */
package com.melnerio.tools;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.melnerio.Dagger.DaggerBuilder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import javax.inject.Inject;

public class Connectivity {

    private final Context mContext;

    @Inject
    WriteLog writeLog;

    public Connectivity(Context context) {
        this.mContext = context;
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    /**
     * Returns null when there is no active network.
     */
    private NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    private boolean isConnectedLatestApi(Context context) {
        return getActiveNetwork(context) != null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private Network getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetwork();
    }

    /**
     * Logs nothing when no capabilities are available; the figures are the link's estimated
     * bandwidth in kbps.
     */
    public void logNetworkSpeed(Context context) {
        NetworkCapabilities networkCapabilities = getNetworkCapabilities(context);
        if (networkCapabilities != null) {
            int downSpeed = networkCapabilities.getLinkDownstreamBandwidthKbps();
            int upSpeed = networkCapabilities.getLinkUpstreamBandwidthKbps();

            writeLog.printLog(context, "Down speed - " + downSpeed + "kbps\n Up speed - " + upSpeed +"kbps", context.getClass());
        }
    }

    /**
     * Wi-Fi is checked first, so a network with both transports reports "Wifi". Any other
     * transport yields an empty string, and missing capabilities yield the error text.
     */
    public String getNetworkType(Context context) {
        String result;
        NetworkCapabilities networkCapabilities = getNetworkCapabilities(context);
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                result = "Wifi";
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                result = "Cellular";
            } else {
                result = "";
            }
        } else {
            result = "Can not get Network Capabilities!";
            Log.d("NETWORK", "Network capabilities are - " + result);
        }

        return result;
    }

    private NetworkCapabilities getNetworkCapabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkCapabilities(cm.getActiveNetwork());
    }

    public boolean isConnected(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * On Android M and later the NetworkInfo answer is replaced by whether an active network
     * exists at all.
     */
    public boolean isConnectedAllApi(Context context) {
        boolean isConnected = isConnected(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isConnected = isConnectedLatestApi(context);
        }
        return isConnected;
    }

    /**
     * True only when the active network is connected and of TYPE_MOBILE, so a Wi-Fi connection
     * returns false.
     */
    public boolean isConnectedMobile(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Decides by the absence of a dot alone: "fe80::1" counts as IPv6, while any address string
     * containing a dot counts as IPv4.
     */
    public boolean isIPv6(String ip) {
        return !ip.contains(".");
    }

    /**
     * Skips loopback addresses and classifies each remaining one with isIPv6, then maps the two
     * flags to one of four labels. For example, one interface holding an IPv4 and a link-local
     * IPv6 address yields "both IPv4 and IPv6".
     */
    public String getLocalAddress() {
        boolean IPv4 = false;
        boolean IPv6 = false;

        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (!addr.isLoopbackAddress()) {
                        String ip = addr.getHostAddress();
                        if (isIPv6(ip)) {
                            IPv6 = true;
                        } else {
                            IPv4 = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Flags set before the exception are kept, so a partial scan can still produce a
            // label.
            writeLog.printLog(mContext, "Can't get IP version", Connectivity.class);
        }

        if (IPv4 && !IPv6)
            return "IPv4 only";
        else if (!IPv4 && IPv6)
            return "IPv6 only";
        else if (IPv4 && IPv6)
            return "both IPv4 and IPv6";
        else return "Can't get the IP";
    }
}
