/*
 * Holds the full data of one message: sender details, its text, a linked item, a history list and
 * custom order rows as a nested string array.
 */
package com.zenrotia.data.model.network.messages

class MessageDetailsModel {

    var id = 0L
    var from_full_name : String? = null
    var from_first_name : String? = null
    var from_last_name : String? = null
    var from_email : String? = null
    var from_phone : String? = null
    var subject : String? = null
    var date : String? = null
    var message : String? = null
    var item : ItemMessageModel? = null
    var status = 0
    var history : ArrayList<HistoryMessageModel>? = null
    var custom_order : Array<Array<String>>? = null
}
