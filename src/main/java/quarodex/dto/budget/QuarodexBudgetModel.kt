package quarodex.dto.budget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ПС
 * @property serviceId - ID услуги.
 * @property title - Название.
 * @property amount - Сумма.
 * @property imageUrl - Ссылка на изображение.
 * @property svgImageUrl - Ссылка на SVG изображение.
 */
@Serializable
data class QuarodexBudgetModel(
    @SerialName("service_id")
    val serviceId: Int = -1,
    val title: String = "",
    val amount: Double = 0.0,
    @SerialName("image_url")
    val imageUrl: String = "",
    @SerialName("svg_image_url")
    val svgImageUrl: String = ""
)
