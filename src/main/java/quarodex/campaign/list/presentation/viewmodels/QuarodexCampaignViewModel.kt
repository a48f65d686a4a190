/*
 * Bundles one campaign's display data: identifiers, status text, image and colours, title texts,
 * budget, shows, clicks and orders as strings, and an on/off flag.
 */
package quarodex.campaign.list.presentation.viewmodels

import core.ViewModel
import extensions.Color

/**
 * All properties are val, so a change needs a new instance, such as one made with the generated
 * copy(); only campaignType is nullable.
 */
data class QuarodexCampaignViewModel(val campaignID:Long,
                                    val campaignType:String?,
                                    val status:String,
                                    val statusID:Int,
                                    val statusImage:String,
                                    val statusColor: Color,
                                    val statusTextColor:Color,
                                    val campaignTitle:String,
                                    val campaignSubTitle:String,
                                    val campaignBudget:String,
                                    val campaignBudgetUtilized:String,
                                    val shows:String,
                                    val clicks:String,
                                    val orders:String,
                                    val isOn:Boolean):ViewModel
