/*
 * Holds a loaded list of opinions and whether it is the last page.
 */
package com.zenrotia.data.model.network.opinions

class ProductOpinionsPaginationModel(
    var isLastPage : Boolean = false,
    var opinions: ArrayList<ProductOpinionModel> = arrayListOf()
)
