/*
 * Declares a single Boolean connectivity query, isConnected.
 */
package com.zenrotia.domain.service

interface NetworkService {
    fun isConnected(): Boolean
}
