/*
 * Passes companyId, token and packageType up as BaseAppEvent's id, userId and typeOfPackage.
 */
package ua.midanor.b2b.core_analytics.events

class LandingMixShowEvent(
    val companyId: String,
    val token: String,
    val packageType: String,
) : BaseAppEvent(companyId, token, packageType)
