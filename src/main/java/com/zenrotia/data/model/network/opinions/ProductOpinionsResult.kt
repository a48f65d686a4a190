/*
 * Pairs an opinions list with a pagination object, both starting as newly constructed defaults.
 */
package com.zenrotia.data.model.network.opinions

import com.zenrotia.data.model.network.PaginationModel

class ProductOpinionsResult {
    var opinions: ArrayList<ProductOpinionModel> = ArrayList()
    var pagination: PaginationModel = PaginationModel()
}
