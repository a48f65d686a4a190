package com.zenrotia.domain.service

import android.net.ConnectivityManager

class NetworkServiceImpl(private val connectivityManager: ConnectivityManager) : NetworkService {
    override fun isConnected(): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network this is false, and a network still connecting already counts as
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}
