/*
 * Parameter keys that the event senders attach to Firebase analytics events.
 */
package ua.midanor.b2b.core_analytics_firebase.constans

object Param {

    const val COMPANY_ID = "company_id"
    const val TOKEN = "token"
    const val PACKAGE = "package"
    const val ORDER_ID = "order_id"
    const val PRODUCT_ID = "product_id"
    const val LABEL = "label"
}
