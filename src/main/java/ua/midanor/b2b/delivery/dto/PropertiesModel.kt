package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable

/**
 * Base of every schema entry; the concrete type comes from the JSON "type" member.
 */
@Serializable
abstract class PropertiesModel
