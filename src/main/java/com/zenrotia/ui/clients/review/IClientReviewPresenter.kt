/*
 * Contract for submitting a review: text, anonymity flag, client id, rating.
 */
package com.zenrotia.ui.clients.review

interface IClientReviewPresenter {

    fun sendOpinion(
        text: String, anonymous: Boolean, id: Long, rating: Int)

}
