package com.zenrotia.di.core

import com.zenrotia.application.AppStatus

import ua.midanor.b2b.core.common.AppStatusProvider

class AppStatusProviderImpl : AppStatusProvider {
    override fun getCompanyId(): String =
        AppStatus.getInstance().companyId

    override fun getUserId(): String =
        AppStatus.getInstance().settingsModel.userId

    override fun getPackageType(): String {
        val setting = AppStatus.getInstance().settingsModel
        // Paid needs a positive package_id. A paid flag with an id of zero or less falls through
        // to "test".
        return when {
            setting.isPackage_paid && setting.package_id > 0 -> "paid"
            !setting.isPackage_paid -> "free"
            else -> "test"
        }
    }

}
