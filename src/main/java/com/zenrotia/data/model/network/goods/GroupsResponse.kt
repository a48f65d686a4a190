/*
 * Gson maps group_id to groupId; groups defaults to an empty list and groupId to 0.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName

class GroupsResponse {
    var status: String = ""
    @SerializedName("group_id")
    var groupId: Long = 0
    var groups: ArrayList<GroupModel> = arrayListOf()

    /**
     * Only the exact value "success" counts as success.
     */
    val isSuccess: Boolean get() = status == "success"
}
