/*
 * Three nullable text fields, each empty until a parsed body sets it.
 */
package com.zenrotia.data.model.network.goods

class ProductTranslationModel {
    var name: String? = ""
    var keywords: String? = ""
    var description: String? = ""
}
