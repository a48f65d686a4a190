/*
 * Tags an action or error with the interaction it concerns.
 */
package payments.invoices.detail

import core.Action

enum class InteractAction: Action {
  CREATE_INVOICE,
  FETCH_INVOICE,
  PAYMENT_TYPES,
  FINANCE_PHONE,
  CARDS_LIST
}
