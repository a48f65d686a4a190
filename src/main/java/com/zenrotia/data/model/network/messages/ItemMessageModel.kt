/*
 * id starts at 0 and url at null until a parsed body sets them.
 */
package com.zenrotia.data.model.network.messages

/**
 * The product a message is about.
 */
class ItemMessageModel {
    var id: Long = 0
    var url: String? = null
}
