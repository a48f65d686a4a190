/*
 * Names a product, its cart and a quantity, all mutable.
 */
package com.zenrotia.data.model.network.orders

import com.zenrotia.utils.helpers.ObjectHelper

class SetRequestProductModel(var product_id: Long,var cart_id:Long, var quantity: Int) : ObjectHelper()
