/*
 * Holds yearly product statistics; every field is nullable and defaults to null.
 */
package ua.midanor.b2b.feature_year_results_kmm.domain

/**
 * This is a plain class rather than a data class, so two instances are equal only if they are the
 * same object.
 */
class DomainProductsStatisticData(
    val topCategory: String? = null,
    val topMonth: String? = null,
    val topProductViewed: String? = null,
    val topProductsOrdered: List<DomainTopProductsOrdered>? = null
)
