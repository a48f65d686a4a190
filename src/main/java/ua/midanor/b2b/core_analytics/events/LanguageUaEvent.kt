/*
 * Hands companyId, token and packageType to BaseAppEvent as id, userId and typeOfPackage.
 */
package ua.midanor.b2b.core_analytics.events

class LanguageUaEvent(
    val companyId: String,
    val token: String,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
