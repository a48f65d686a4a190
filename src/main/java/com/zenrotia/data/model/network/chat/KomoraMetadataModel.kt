/*
 * Plain holder; any key the parsed body lacks leaves its field null.
 */
package com.zenrotia.data.model.network.chat

/**
 * What the file host returns for one uploaded file; error is empty when the upload succeeded.
 */
class KomoraMetadataModel {
    var uid: String? = null
    var name: String? = null
    var error: String? = null
}
