/*
 * Converts measure units between the network model and the Room entity. Name and value are copied
 * unchanged, and the id moves between id and measureId.
 */
package com.zenrotia.data.db.product.mapper

import com.zenrotia.data.db.product.entity.MeasureUnitModelEntity
import com.zenrotia.data.model.network.goods.MeasureUnitModel

fun mapMeasureUnitToDao(measureUnitModel: MeasureUnitModel) =
    MeasureUnitModelEntity().apply {
      measureId = measureUnitModel.id
      name = measureUnitModel.name
      value = measureUnitModel.value
    }

fun mapMeasureUnitToDao(list: List<MeasureUnitModel>) =
    list.map { mapMeasureUnitToDao(it) }

fun mapMeasureUnitToNetwork(measureUnitModelEntity: MeasureUnitModelEntity) =
    MeasureUnitModel().apply {
      id = measureUnitModelEntity.measureId
      name = measureUnitModelEntity.name
      value = measureUnitModelEntity.value
    }

/**
 * Maps each entity in order, so the result has one network model per entity.
 */
fun mapMeasureUnitToNetwork(list: List<MeasureUnitModelEntity>) =
    list.map { mapMeasureUnitToNetwork(it) }
