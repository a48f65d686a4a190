/*
 * Holds the body of a report-creation request, serialized with kotlinx.serialization under
 * snake_case key names.
 */
package ua.midanor.b2b.core_network.models.write_us

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be omitted; only project has a non-null default, the string cms_mobile.
 */
@Serializable
class CreateReportRequest(
    @SerialName("file_ids")
    val fileIds: List<String>? = null,
    @SerialName("message_text")
    val messageText: String? = null,
    val project: String? = "cms_mobile",
    @SerialName("report_subtype")
    val reportSubtype: String? = null,
    @SerialName("report_type")
    val reportType: String? = null
)
