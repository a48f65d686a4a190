/*
 * Holds three preformatted balance strings and a flag for showing the old balance.
 */
package quarodex.campaign.list.presentation.viewmodels

import core.ViewModel

data class QuarodexBudgetViewModel (var catalogBalance:String, var bonusBalance:String, var oldBalance:String, var showOldBalance:Boolean):ViewModel
