/*
 * Pairs the text of a top opinion tag with an emoji, and both may be null.
 */
package ua.midanor.b2b.feature_year_results_kmm.domain

class DomainTopOption(
    val text: String? = null,
    val emoji: String? = null
)
