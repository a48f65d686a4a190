package com.zenrotia.data.model.settings

/**
 * A message template: its name, its text, and the kind of template ("payment", "delivery",
 * "other").
 */
class RequisitesModel(
    var name: String? = "",
    var description: String? = "",
    var template: String? = ""
)
