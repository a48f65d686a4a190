/*
 * Tags which request produced the state's latest result or error.
 */
package ua.midanor.b2b.quarodex.campaign.list

import ua.midanor.b2b.core.Action

enum class InteractActions : Action {
    CAMPAIGN_LIST,
    ENABLE_CAMPAIGN,
    DISABLE_CAMPAIGN,
    BUDGETS,
    OTHER_BUDGETS
}
