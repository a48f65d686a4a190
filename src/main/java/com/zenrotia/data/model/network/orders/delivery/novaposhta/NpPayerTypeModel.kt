/*
 * Lists two payer roles, Recipient and Sender, used for payer fields in responses.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class NpPayerTypeModel {
    Recipient, Sender
}
