/*
 * Immutable holder of nullable company, token and product identifiers, plus two flags.
 */
package ua.midanor.imagemanager

class ImageManagerAnalyticModel(
    val company_id: String?,
    val token: String?,
    val product_id: String?,
    val isFromGoods : Boolean,
    val isPackage_paid: Boolean?
)
