/*
 * Describes one paid package as decoded from JSON with kotlinx.serialization, mapping snake_case
 * keys such as service_id or discount_price onto the class's own property names. It holds
 * per-service prices, package-level prices and a nested list of feature entries.
 */
package ua.midanor.b2b.packages.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Every property is nullable with a null default, so a response that omits a key still decodes and
 * leaves that property null.
 */
@Serializable
data class PaidPackageModel(
    @SerialName(value = "service_id") val packageID: Int? = null,
    @SerialName(value = "period") val periodID: Int? = null,
    @SerialName(value = "service_title") val title: String? = null,
    @SerialName(value = "description") val packageDescription: String? = null,
    @SerialName(value = "price_without_discount") val fullPrice: Double? = null,
    @SerialName(value = "discount_percentage") val discountPercentage: Double? = null,
    @SerialName(value = "discount_price") val discountPrice: Double? = null,
    @SerialName(value = "icon_url") val iconURL: String? = null,
    @SerialName(value = "svg_icon_url") val svgIconURL: String? = null,
    @SerialName(value = "package_type") val packageType: String? = null,
    @SerialName(value = "package_price") val packagePrice: Double? = null,
    @SerialName(value = "package_price_with_discount") val discountedPackagePrice: Double? = null,
    @SerialName(value = "num_products") val numProducts: Int? = null,
    @SerialName(value = "features") val features: ArrayList<PackageFeatureModel>? = null
) : Model
