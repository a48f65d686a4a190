/*
 * Holds one campaign's values: its id, a nullable type, status text, status id, image and colors,
 * budget and counter strings, and the isOn flag.
 */
package ua.midanor.b2b.quarodex.campaign.list.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel
import ua.midanor.b2b.extensions.Color

/**
 * All fields are val, so a changed campaign needs copy(); data class equality compares every
 * field.
 */
data class QuarodexCampaignViewModel(
    val campaignID: Long,
    val campaignType: String?,
    val status: String,
    val statusID: Int,
    val statusImage: String,
    val statusColor: Color,
    val statusTextColor: Color,
    val campaignTitle: String,
    val campaignSubTitle: String,
    val campaignBudget: String,
    val campaignBudgetUtilized: String,
    val shows: String,
    val clicks: String,
    val orders: String,
    val isOn: Boolean
) : ViewModel
