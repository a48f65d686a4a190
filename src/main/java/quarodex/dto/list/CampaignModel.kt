/*
 * Holds the fields of one campaign, with nested budget, product-count and stats models, as a
 * kotlinx.serialization data class implementing Model.
 */
package quarodex.dto.list

import core.Model
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so decoding succeeds when any key is absent; a key
 * sent as explicit null still yields null, not the default.
 */
@Serializable
data class CampaignModel(
    val campaign_id: Long? = 0L,
    val company_id: Long? = 0L,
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
    val traffic_source_groups: ArrayList<String>? = null
) : Model
