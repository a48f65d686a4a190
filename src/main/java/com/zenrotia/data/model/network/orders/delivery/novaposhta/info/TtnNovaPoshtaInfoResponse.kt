/*
 * Has the same status-and-data shape as the other delivery responses; data is null when absent.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.info

class TtnNovaPoshtaInfoResponse {
    var status: String? = ""
    var data: TtnNovaPoshtaInfoModel? = null
}
