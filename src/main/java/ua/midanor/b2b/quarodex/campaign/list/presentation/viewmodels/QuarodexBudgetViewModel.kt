/*
 * Holds three balance strings and a flag for the old balance; the fields are var, so holders can
 * change them in place.
 */
package ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

data class QuarodexBudgetViewModel(
    var catalogBalance: String,
    var bonusBalance: String,
    var oldBalance: String,
    var showOldBalance: Boolean
): ViewModel
