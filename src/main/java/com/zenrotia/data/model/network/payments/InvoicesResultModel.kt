/*
 * One page of invoices with the overall count and paging data; pagination is non-null by type.
 */
package com.zenrotia.data.model.network.payments

import com.zenrotia.data.model.network.PaginationModel

import java.util.ArrayList

class InvoicesResultModel {

    var total_invoices: Long = 0L
    var invoices: ArrayList<InvoiceModel>? = arrayListOf()
    var pagination: PaginationModel = PaginationModel()
}
