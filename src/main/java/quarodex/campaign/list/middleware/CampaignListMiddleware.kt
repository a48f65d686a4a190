package quarodex.campaign.list.middleware

import quarodex.dto.list.CampaignModel

// Position of the campaign's status in the display order; unknown statuses give -1
fun CampaignModel.statusSortOrder(): Int =
    arrayListOf(
        0x08,
        0x06,
        0x00,
        0x01,
        0x02,
        0x04,
        0x07,
        0x03
    ).indexOf(status)
