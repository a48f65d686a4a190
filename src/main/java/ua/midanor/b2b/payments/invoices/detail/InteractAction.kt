/*
 * Tags which request an ErrorModel came from, through its action field.
 */
package ua.midanor.b2b.payments.invoices.detail

import ua.midanor.b2b.core.Action

enum class InteractAction : Action {
    CREATE_INVOICE,
    FETCH_INVOICE,
    PAYMENT_TYPES,
    FINANCE_PHONE,
    CARDS_LIST
}
