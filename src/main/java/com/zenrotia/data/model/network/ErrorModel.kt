/*
 * Maps each field name to its list of messages; errors stays null unless an answer sets it.
 */
package com.zenrotia.data.model.network

/**
 * Field errors of a rejected form, each field name with its messages.
 */
class ErrorModel {
    var errors: HashMap<String, ArrayList<String>>? = null
}
