/*
 * Groups suggested categories under an id and a name.
 */
package com.zenrotia.data.model.network.goods

class SuggestCategoriesResponse {
    var id: Int = 0
    var name: String = ""
    var categories: ArrayList<SuggestCategoryModel> = arrayListOf()
}
