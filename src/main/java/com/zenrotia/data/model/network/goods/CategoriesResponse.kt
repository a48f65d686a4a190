/*
 * A body that lacks children leaves an empty list rather than null.
 */
package com.zenrotia.data.model.network.goods

class CategoriesResponse {
    var status: String = ""
    var children: ArrayList<CategoryModel> = arrayListOf()
}
