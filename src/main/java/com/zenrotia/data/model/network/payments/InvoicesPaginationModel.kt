/*
 * Pairs a page of invoices with a flag for whether it is the last page.
 */
package com.zenrotia.data.model.network.payments

import java.util.ArrayList

class InvoicesPaginationModel (
        var isLastPage: Boolean = false,
        var invoices: ArrayList<InvoiceModel>? = arrayListOf()
)
