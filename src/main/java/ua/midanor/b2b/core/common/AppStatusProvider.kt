/*
 * Supplies the user, company and package type identifiers as strings.
 */
package ua.midanor.b2b.core.common

interface AppStatusProvider {
    val userId: String
    val companyId: String
    val packageType: String

}
