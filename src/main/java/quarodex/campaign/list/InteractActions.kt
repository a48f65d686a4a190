/*
 * Tags that record which campaign list step produced a state.
 */
package quarodex.campaign.list

import core.Action

internal enum class InteractActions: Action {
    CAMPAIGN_LIST,
    ENABLE_CAMPAIGN,
    DISABLE_CAMPAIGN,
    BUDGETS,
    OTHER_BUDGETS
}
