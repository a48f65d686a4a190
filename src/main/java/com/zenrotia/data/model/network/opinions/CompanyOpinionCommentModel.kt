/*
 * One comment on an opinion, linked by opinion_id; numbers default to zero, text to empty.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionCommentModel {
    var author_is_company: Boolean = false
    var author_user_id: Long = 0L
    var id: Long = 0L
    var opinion_id: Long = 0L
    var status: Int = 0
    var author_name: String = ""
    var date_created: String = ""
    var message: String = ""
}
