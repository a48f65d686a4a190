/*
 * Holds one top opinion tag's text and emoji, each null when absent.
 */
package ua.midanor.b2b.core_network.model.year_results

import kotlinx.serialization.Serializable

@Serializable
class TopOption(
    val text: String? = null,
    val emoji: String? = null
)
