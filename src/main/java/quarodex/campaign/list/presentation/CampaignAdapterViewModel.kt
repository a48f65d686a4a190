/*
 * Flattens a campaign model with nullable fields into a display view model. Missing fields fall
 * back to 0, 0L or empty text. The stats list is summed into view, click and order totals. The
 * status id selects an icon name, a background colour, a text colour and an on flag through four
 * private lookups, with a null status treated as 0.
 */
package quarodex.campaign.list.presentation

import core.IAdapterViewModel
import extensions.Color
import quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import quarodex.dto.list.CampaignModel

class CampaignAdapterViewModel : IAdapterViewModel<CampaignModel, QuarodexCampaignViewModel> {

    override fun map(model: CampaignModel): QuarodexCampaignViewModel {

        val campaignId = model.campaign_id ?: 0L
        val campaignType = model.campaign_type
        val statusTitle = model.status_title ?: ""
        val statusId = model.status ?: 0
        val statusImage = getStatusImageFor(model.status ?: 0)
        val statusColor = getStatusColorFor(model.status ?: 0)
        val statusTextColor = getStatusTextColorFor(model.status ?: 0)
        val title = model.title ?: ""
        val productsCount = model.products_count_info?.products_count ?: 0
        val productsCountText = productsCount.toString()
        // Budget figures stay as strings from the model and default to "0" when budget_info or the
        // field is null.
        val budget = model.budget_info?.budget ?: "0"
        val utilizedBudget = model.budget_info?.utilized_budget ?: "0"
        // A null stats list gives 0, and an item with null views adds 0, so views 5, null and 3
        // sum to "8".
        val views = (model.campaign_stats?.sumOf { it.views ?: 0 } ?: 0).toString()
        val clicks = (model.campaign_stats?.sumOf { it.clicks ?: 0 } ?: 0).toString()
        val orders = (model.campaign_stats?.sumOf { it.orders_count ?: 0 } ?: 0).toString()
        val isOn = getIsOnFor(model.status ?: 0)

        return QuarodexCampaignViewModel(
            campaignId = campaignId,
            campaignType = campaignType,
            statusTitle = statusTitle,
            statusId = statusId,
            statusIcon = statusImage,
            statusColor = statusColor,
            statusTextColor = statusTextColor,
            title = title,
            productCount = productsCountText,
            budget = budget,
            utilizedBudget = utilizedBudget,
            views = views,
            clicks = clicks,
            orders = orders,
            isOn = isOn
        )
    }

    /**
     * Unknown ids fall back to the same colour as status 7.
     */
    private fun getStatusColorFor(statusID: Int): Color =
        when (statusID) {
            0, 1, 2, 3, 6, 8 -> Color(0, 176, 28, 255)
            4 -> Color(245, 74, 74, 255)
            5 -> Color(245, 192, 2, 255)
            7 -> Color(223, 225, 240, 255)
            else -> Color(223, 225, 240, 255)
        }

    /**
     * Status 3 shares the background of 0 but takes the text colour of 7.
     */
    private fun getStatusTextColorFor(statusID: Int): Color =
        when (statusID) {
            0, 1, 2, 6, 8 -> Color(0, 176, 28, 255)
            3, 7 -> Color(147, 148, 156, 255)
            4 -> Color(245, 74, 74, 255)
            5 -> Color(245, 192, 2, 255)
            else -> Color(223, 225, 240, 255)
        }


    /**
     * Only 0, 1, 2, 6 and 8 count as on, and every other id, including unknown ones, is off.
     */
    private fun getIsOnFor(statusID: Int): Boolean =
        when (statusID) {
            0, 1, 2, 6, 8 -> true
            3, 4, 5, 7 -> false
            else -> false
        }

    /**
     * Status 8 counts as on, yet it gets the same icon as the off statuses 4, 5 and 7.
     */
    private fun getStatusImageFor(statusID: Int): String =
        when (statusID) {
            0, 1, 2, 6 -> "icQuarodexStatusIconEmpty"
            3 -> "icQuarodexDoneIcon"
            4, 5, 7, 8 -> "icQuarodexStatusIcon"
            else -> "icQuarodexStatusIcon"
        }


}
