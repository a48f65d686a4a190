/*
 * Holds one campaign entry of a list as a serializable value object whose fields are all nullable
 * and defaulted.
 */
package ua.midanor.b2b.quarodex.dto.list

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Every property has a default, so a missing key decodes to 0 for the ids and status, to "" for
 * status_title and to null otherwise; JSON keys must match the snake_case property names.
 */
@Serializable
data class CampaignModel(
    val campaign_id: Long? = 0,
    val company_id: Long? = 0,
    val campaign_type: String? = null,
    val commission_rate_kind: String? = null,
    val campaign_type_descr: String? = null,
    val status: Int? = 0,
    val status_title: String? = "",
    val title: String? = null,
    val region_ids: ArrayList<Long>? = null,
    val amount_clicked: String? = null,
    val period: String? = null,
    val budget_info: BudgetInfoModel? = null,
    val products_count_info: ProductsCountInfo? = null,
    val campaign_stats: ArrayList<CampaignStat>? = null,
    val traffic_sources: ArrayList<String>? = null,
    val traffic_source_groups: ArrayList<String>? = null,

    ) : Model
