/*
 * Adapts the AppStatus singleton to the core module's provider, reading it anew on every property
 * access.
 */
package com.zenrotia.di.core

import com.zenrotia.application.AppStatus

import ua.midanor.b2b.core.common.AppStatusProvider

class AppStatusProviderImpl : AppStatusProvider {
    override val companyId: String get() =
        AppStatus.getInstance().companyId

    override val userId: String get() =
        AppStatus.getInstance().settingsModel.userId

    override val packageType: String get() {
        val setting = AppStatus.getInstance().settingsModel
        // Paid with a positive package_id gives paid, paid with package_id 0 gives test, and
        // unpaid is always free whatever the id.
        return when {
            setting.isPackage_paid && setting.package_id > 0 -> "paid"
            !setting.isPackage_paid -> "free"
            else -> "test"
        }
    }

}
