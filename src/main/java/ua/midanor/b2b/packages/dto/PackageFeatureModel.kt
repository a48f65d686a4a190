/*
 * Describes one package feature decoded from JSON.
 */
package ua.midanor.b2b.packages.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ua.midanor.b2b.core.Model

/**
 * Absent is_available decodes as false, not null.
 */
@Serializable
data class PackageFeatureModel(
    @SerialName("title")
    val title: String? = null,
    @SerialName("is_available")
    val isAvailable: Boolean? = false,
) : Model
