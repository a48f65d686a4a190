/*
 * Holds one package offer as plain immutable data. Every field is nullable and defaults to null,
 * so a partly filled instance is valid and readers must handle each missing value.
 */
package ua.midanor.b2b.feature_prime_package_kmm.domain

data class PackageDomainModel(
    val service_id: Int? = null,
    val title: String? = null,
    val service_pack_name: String? = null,
    val price: String? = null,
    val price_title: String? = null,
    val products_limit: String? = null,
    val additional_info: List<AdditionalInfo>? = null,
    val description: String? = null,
    val discount_price: String? = null,
    val features_component: FeaturesComponent? = null,
    val help: List<Help>? = null
) {
    /**
     * Pairs a text with its links, using the same Url type that Help uses.
     */
    data class AdditionalInfo(
        val text: String? = null,
        val urls: List<Url>? = null
    )

    data class Url(
        val text: String? = null,
        val url: String? = null
    )

    data class Help(
        val title: String? = null,
        val urls: List<Url>? = null
    )

    /**
     * Keeps the features as plain strings, separate from their optional title.
     */
    data class FeaturesComponent(
        val features: List<String>? = null,
        val title: String? = null
    )
}
