/*
 * Answers whether the device has a network, by asking the ConnectivityManager from the given
 * Context for its active network info on every call.
 */
package com.zenrotia.domain.service

import android.content.Context
import android.net.ConnectivityManager

class NetworkServiceImplKoin(context: Context) : NetworkService, NetworkServiceKoin {
    /**
     * Fetched once at construction, so each isConnected call only reads the current active
     * network.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isConnected(): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network this is false, and a network still connecting already counts as
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}
