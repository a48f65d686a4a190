/*
 * Holds nullable company, token and product ids plus goods and paid-package flags.
 */
package com.zenrotia.ui.goods.product

class ImageManagerAnalyticModel(
        val company_id: String?,
        val token: String?,
        val product_id: String?,
        val isFromGoods: Boolean,
        val isPackage_paid: Boolean?)
