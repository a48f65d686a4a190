/*
 * Declares one callback that shows the invoice for a package id.
 */
package com.zenrotia.ui.payWay

interface IInvoice {
    fun showInvoice(packageId: Int)
}
