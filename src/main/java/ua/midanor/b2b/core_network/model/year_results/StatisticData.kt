/*
 * Carries year-result statistics decoded by kotlinx.serialization, with top opinion tags held as a
 * list of TopOption items.
 */
package ua.midanor.b2b.core_network.model.year_results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON keys missing from the input decode as null.
 */
@Serializable
data class StatisticData(
    @SerialName("percentage_raltenia_orders")
    val percentageRalteNiaOrders: Int? = null,
    @SerialName("percentage_positive_opinions")
    val percentagePositiveOpinions: Int? = null,
    @SerialName("top_opinion_tags")
    val topOpinionTags: List<TopOption>? = null,
    val display: Boolean? = null,
)
