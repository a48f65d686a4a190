/*
 * On dialog confirmation, prepares the fragment's fields, validates them, and only then sends the
 * fragment's createShipmentRequest to presenter.createShipmentNP.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper

class CreateShipmentAccess(private val fragment: InputCreateTTNFragment) : DialogHelper.CallbackAccess {

  override fun setAccess() {
    fragment.initFieldsBeforeValidate()

    // If validation fails, nothing is sent.
    if (fragment.isValidate())
      fragment.presenter.createShipmentNP(fragment.createShipmentRequest)

  }

}
