/*
 * Nests packages and custom_sum under result, which stays null when the body lacks it.
 */
package com.zenrotia.data.model.network.payments

class TariffPackagesResponse {
    var status: String? = ""
    var result: TariffPackagesResult? = null

    class TariffPackagesResult {
        var packages: ArrayList<TariffPackageModel> = arrayListOf()
        var custom_sum: CustomSumModel? = null
    }
}
