/*
 * Converts currency units between the network model and the Room entity by copying id, name and
 * value field by field. The network id is stored in currencyId and read back from it, and each
 * call builds a new object.
 */
package com.zenrotia.data.db.product.mapper

import com.zenrotia.data.db.product.entity.CurrencyUnitModelEntity
import com.zenrotia.data.model.network.goods.CurrencyUnitModel

fun mapCurrencyUnitToDao(CurrencyUnitModel: CurrencyUnitModel) =
    CurrencyUnitModelEntity().apply {
      currencyId = CurrencyUnitModel.id
      name = CurrencyUnitModel.name
      value = CurrencyUnitModel.value
    }

/**
 * Keeps list order, and an empty list maps to an empty list.
 */
fun mapCurrencyUnitToDao(list: List<CurrencyUnitModel>) =
    list.map { mapCurrencyUnitToDao(it) }

fun mapCurrencyUnitToNetwork(CurrencyUnitModelEntity: CurrencyUnitModelEntity) =
    CurrencyUnitModel().apply {
      id = CurrencyUnitModelEntity.currencyId
      name = CurrencyUnitModelEntity.name
      value = CurrencyUnitModelEntity.value
    }

fun mapCurrencyUnitToNetwork(list: List<CurrencyUnitModelEntity>) =
    list.map { mapCurrencyUnitToNetwork(it) }
