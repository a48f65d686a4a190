/*
 * With no @SerializedName, each property name, snake_case included, must equal its key to be
 * filled; the text fields start null.
 */
package com.zenrotia.data.model.network.messages

/**
 * One earlier message of a thread. status is 0 new, 1 read, 2 deleted.
 */
class HistoryMessageModel {
    var status: Int = 0
    var from_full_name: String? = null
    var message: String? = null
    var date_created: String? = null
}
