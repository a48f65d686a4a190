/*
 * Describes one top ordered product by its order count, id and name, each of which may be null.
 */
package ua.midanor.b2b.feature_year_results_kmm.domain

data class DomainTopProductsOrdered(
    val ordersCount: Int? = null,
    val productId: Int? = null,
    val productName: String? = null
)
