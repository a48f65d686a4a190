package packages.dto

import core.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data transfer object (DTO) that represents a paid package.
 */
@Serializable
data class PaidPackageModel(
    /** Identifier of the paid package. */
    @SerialName("service_id")
    val packageID: Int? = null,

    /** Identifier of the period associated with the package. */
    @SerialName("period")
    val periodID: Int? = null,

    /** Package title. */
    @SerialName("service_title")
    val title: String? = null,

    /** Description of the package. */
    @SerialName("description")
    val packageDescription: String? = null,

    /** Price of the package without discount. */
    @SerialName("price_without_discount")
    val fullPrice: Double? = null,

    /** Discount percentage applied to the package. */
    @SerialName("discount_percentage")
    val discountPercentage: Double? = null,

    /** Discounted price. */
    @SerialName("discount_price")
    val discountPrice: Double? = null,

    /** Icon URL of the package. */
    @SerialName("icon_url")
    val iconURL: String? = null,

    /** SVG icon URL of the package. */
    @SerialName("svg_icon_url")
    val svgIconURL: String? = null,

    /** Type of the package. */
    @SerialName("package_type")
    val packageType: String? = null,

    /** Price of the package. */
    @SerialName("package_price")
    val packagePrice: Double? = null,

    /** Package price with discount. */
    @SerialName("package_price_with_discount")
    val discountedPackagePrice: Double? = null,

    /** Number of products in the package. */
    @SerialName("num_products")
    val numProducts: Int? = null,

    /** Features included in the package. */
    @SerialName("features")
    val features: ArrayList<PackageFeatureModel>? = null,
) : Model
