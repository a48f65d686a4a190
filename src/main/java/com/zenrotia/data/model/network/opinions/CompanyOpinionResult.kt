/*
 * Groups one opinion with its comments; both default to empty objects.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionResult {
    var opinion = CompanyOpinionModel()
    var comments = ArrayList<CompanyOpinionCommentModel>()
}
