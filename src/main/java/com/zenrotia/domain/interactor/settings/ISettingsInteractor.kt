/*
 * Declares two agreement requests, each returning a Single of any result.
 */
package com.zenrotia.domain.interactor.settings

import io.reactivex.Single

interface ISettingsInteractor {
    fun setCreditLimitAgreement(): Single<Any>

    fun setDepositCatalogProductAgreement(): Single<Any>
}
