/*
 * Carries view, click, order and contact counts and two amounts as one serializable record.
 */
package quarodex.dto.list

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to zero, or null for type; explicit JSON nulls stay null because every field
 * is nullable.
 */
@Serializable
data class CampaignStat(
    val views : Int? = 0,
    val clicks: Int? = 0,
    val orders_amount: Float? = 0f,
    val amount: Float? = 0f ,
    val orders_count : Int? = 0 ,
    val contact_nows_count : Int? = 0,
    val show_phones_count : Int?  = 0,
    val type : String? = null
)
