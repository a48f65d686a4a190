/*
 * Converts a campaign model into a list-row view model, replacing nulls with 0, 0L, "" or "0".
 * Icon, colors and the on flag come from the status number through four private lookups, and a
 * null status counts as 0 in each.
 */
package ua.midanor.b2b.quarodex.campaign.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.extensions.Color
import ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel
import ua.midanor.b2b.quarodex.dto.list.CampaignModel

class CampaignAdapterViewModel : IAdapterViewModel<CampaignModel, QuarodexCampaignViewModel> {
    override fun map(model: CampaignModel): QuarodexCampaignViewModel {
        // Each stat total sums views, clicks or orders_count, counting a null entry as 0, so views
        // of 3 and null give "3". A null stats list gives "0".
        return QuarodexCampaignViewModel(
            model.campaign_id ?: 0L,
            model.campaign_type,
            model.status_title ?: "",
            model.status ?: 0,
            getStatusImageFor(model.status ?: 0),
            getStatusColorFor(model.status ?: 0),
            getStatusTextColorFor(model.status ?: 0),
            model.title ?: "",
            (model.products_count_info?.products_count
                ?: 0).toString(),
            model.budget_info?.budget
                ?: "0",
            model.budget_info?.utilized_budget
                ?: "0",
            (model.campaign_stats?.sumOf { it.views ?: 0 } ?: 0).toString(),
            (model.campaign_stats?.sumOf { it.clicks ?: 0 } ?: 0).toString(),
            (model.campaign_stats?.sumOf { it.orders_count ?: 0 } ?: 0).toString(),
            getIsOnFor(model.status ?: 0)
        )
    }

    /**
     * Background color by status: 4 and 5 each have their own color. Status 7 and any unlisted
     * status share 223,225,240, and the rest share 0,176,28.
     */
    private fun getStatusColorFor(statusID: Int): Color {
        return when (statusID) {
            0 -> Color(0, 176, 28, 255)
            1 -> Color(0, 176, 28, 255)

            2 -> Color(0, 176, 28, 255)

            3 -> Color(0, 176, 28, 255)

            4 -> Color(245, 74, 74, 255)

            5 -> Color(245, 192, 2, 255)

            6 -> Color(0, 176, 28, 255)

            7 -> Color(223, 225, 240, 255)

            8 -> Color(0, 176, 28, 255)
            else -> Color(223, 225, 240, 255)
        }
    }

    /**
     * Text color matches the background color except for statuses 3 and 7, which use 147,148,156.
     */
    private fun getStatusTextColorFor(statusID: Int): Color {
        return when (statusID) {
            0 -> Color(0, 176, 28, 255)
            1 -> Color(0, 176, 28, 255)

            2 -> Color(0, 176, 28, 255)

            3 -> Color(147, 148, 156, 255)

            4 -> Color(245, 74, 74, 255)

            5 -> Color(245, 192, 2, 255)

            6 -> Color(0, 176, 28, 255)

            7 -> Color(147, 148, 156, 255)

            8 -> Color(0, 176, 28, 255)
            else -> Color(223, 225, 240, 255)
        }
    }

    /**
     * True for statuses 0, 1, 2, 6 and 8. False for 3, 4, 5 and 7 and for any other value, such as
     * 9.
     */
    private fun getIsOnFor(statusID: Int): Boolean {
        return when (statusID) {
            0 -> true
            1 -> true

            2 -> true

            3 -> false

            4 -> false

            5 -> false

            6 -> true

            7 -> false

            8 -> true
            else -> false
        }
    }

    /**
     * Statuses 0, 1, 2 and 6 get the empty icon and status 3 gets the done icon. Statuses 4, 5, 7
     * and 8 and any unlisted status fall through to the default icon name.
     */
    private fun getStatusImageFor(statusID: Int): String {
        return when (statusID) {
            0 -> "icQuarodexStatusIconEmpty"
            1 -> "icQuarodexStatusIconEmpty"

            2 -> "icQuarodexStatusIconEmpty"

            3 -> "icQuarodexDoneIcon"

            6 -> "icQuarodexStatusIconEmpty"
            else -> "icQuarodexStatusIcon"
        }
    }
}
