/*
 * Forwards companyId as id, token as userId and packageType as typeOfPackage to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

class LanguageRuEvent(
    val companyId: String,
    val token: String,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
