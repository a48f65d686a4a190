/*
 * Holds a decoded prime package response as kotlinx.serialization classes: a status plus a list of
 * PackageData entries, each with price text, additional info and help sections that share the Url
 * type.
 */
package ua.midanor.b2b.core_network.models.prime_package

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the input decode as null instead of
 * failing.
 */
@Serializable
data class PrimePackage(
	val status: String? = null,
	val result: List<PackageData>? = null
) {

	@Serializable
	data class AdditionalInfo(

		val text: String? = null,

		val urls: List<Url>? = null
	)

	@Serializable
	data class Url(

		val text: String? = null,

		val url: String? = null
	)

	/**
	 * Property names stay in snake_case because, without SerialName, they must match the
	 * serialized keys exactly.
	 */
	@Serializable
	data class PackageData(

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
	)

	@Serializable
	data class Help(

		val title: String? = null,

		val urls: List<Url>? = null
	)

	@Serializable
	data class FeaturesComponent(

		val features: List<String>? = null,

		val title: String? = null
	)
}
