package ua.midanor.b2b.quarodex.campaign.list.middleware

import ua.midanor.b2b.quarodex.dto.list.CampaignModel

// Position of the campaign's status in the display order; -1 for statuses not listed.
fun CampaignModel.statusSortOrder(): Int {
    // Index is the rank: status 8 ranks 0, status 0 ranks 2.
    return arrayListOf(
        8,
        6,
        0,
        1,
        2,
        4,
        7,
        3
    ).indexOf(status)
}
