/*
 * On dialog confirmation, prepares and validates the fragment's fields, then hands a valid
 * createShipmentRequest to presenter.saveShipmentNP.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import com.zenrotia.ui.orders.delivery.novaposhta.DialogHelper

class SaveShipmentAccess(private val fragment: InputCreateTTNFragment) : DialogHelper.CallbackAccess {

  override fun setAccess() {
    fragment.initFieldsBeforeValidate()

    if (fragment.isValidate())
      fragment.presenter.saveShipmentNP(fragment.createShipmentRequest)
  }

}
