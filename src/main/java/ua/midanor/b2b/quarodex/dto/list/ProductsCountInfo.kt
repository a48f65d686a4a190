/*
 * Serializable product and category counts; a missing key decodes to 0, while an explicit null
 * stays null.
 */
package ua.midanor.b2b.quarodex.dto.list

import kotlinx.serialization.Serializable

@Serializable
data class ProductsCountInfo (
    val products_count:Int? = 0,
    val categories_count:Int? = 0,
    val products_count_total:Int? = 0
)
