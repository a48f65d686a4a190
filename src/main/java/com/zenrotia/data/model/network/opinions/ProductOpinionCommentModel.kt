/*
 * One comment on an opinion: its author, whether the company wrote it, the message, the creation
 * date string, a status code and the opinion id.
 */
package com.zenrotia.data.model.network.opinions

class ProductOpinionCommentModel {
    var status: Int = 0

    var date_created: String = ""

    var id: Long = 0

    var author_is_company: Boolean = false

    var author_user_id: Long = 0

    var opinion_id: Long = 0

    var author_name: String = ""

    var message: String = ""
}
