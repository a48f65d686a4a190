/*
 * Serializable set of three balances read from snake_case JSON keys. Any absent key defaults to
 * 0.0.
 */
package ua.midanor.b2b.quarodex.dto.budget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

@Serializable
class QuarodexBalancesModel(
    @SerialName("catalog_quarodex_balance") val catalogBalance: Double = 0.0,
    @SerialName("bonus_quarodex_balance") val bonusBalance: Double = 0.0,
    @SerialName("old_balance") val oldBalance: Double = 0.0
) : Model
