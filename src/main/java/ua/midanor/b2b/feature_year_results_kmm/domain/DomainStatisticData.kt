/*
 * Holds yearly order and opinion statistics, with every field defaulting to null.
 */
package ua.midanor.b2b.feature_year_results_kmm.domain

data class DomainStatisticData(
    val percentageRalteNiaOrders: Int? = null,
    val percentagePositiveOpinions: Int? = null,
    val topOpinionTags: List<DomainTopOption>? = null,
    val display: Boolean? = null,
)
