/*
 * Holds one message status with its titles, count and selectable flag, all private.
 */
package com.zenrotia.data.model.network.messages

class MessageStatusModel {

    private var id = 0
    private var title : String? = null
    private var title_plural : String? = null
    private var count = 0
    private var selectable = false
    private var company_id = 0
}
