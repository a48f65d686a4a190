package quarodex.dto.budget

import core.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ПС
 * DTO ответа с данными
 *
 * [catalogBalance] - баланс для каталога.
 * [bonusBalance] - бонусный баланс.
 * [oldBalance] - Старый баланс.
 */
@Serializable
class QuarodexBalancesModel(
    @SerialName("catalog_quarodex_balance")
    val catalogBalance: Double = 0.0,
    @SerialName("bonus_quarodex_balance")
    val bonusBalance: Double = 0.0,
    @SerialName("old_balance")
    val oldBalance: Double = 0.0
) : Model
