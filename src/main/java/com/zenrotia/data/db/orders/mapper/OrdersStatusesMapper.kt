/*
 * Copies order statuses between the network StatusOrderModel and the Room StatusOrderModelEntity,
 * adding the caller's companyId on the way in and dropping it on the way out.
 */
package com.zenrotia.data.db.orders.mapper

import com.zenrotia.data.db.orders.entity.StatusOrderModelEntity
import com.zenrotia.data.model.network.orders.StatusOrderModel

fun mapOrderStatusToDao(statusOrderModel: StatusOrderModel, companyId: String): StatusOrderModelEntity {
    return StatusOrderModelEntity().also {
        it.companyId =companyId
        it.id =statusOrderModel.id
        it.company_id = statusOrderModel.company_id
        it.count =statusOrderModel.count
        it.selectable = statusOrderModel.selectable
        // toString() turns title, title_plural and type into the entity's non-null String fields;
        // if any of them were null, the stored text would read "null".
        it.title = statusOrderModel.title.toString()
        it.title_plural = statusOrderModel.title_plural.toString()
        it.type = statusOrderModel.type.toString()
    }
}
fun mapOrderStatusToDao(list: List<StatusOrderModel>, companyId: String): List<StatusOrderModelEntity> {
    return list.map { mapOrderStatusToDao(it, companyId) }
}

fun mapOrderStatusToNetwork(statusOrderDao: StatusOrderModelEntity): StatusOrderModel {
    return StatusOrderModel().also {
        // Entity strings are assigned back as stored, so a status saved with a null title comes
        // back as "null", not null.
        it.id = statusOrderDao.id
        it.company_id = statusOrderDao.company_id
        it.count = statusOrderDao.count
        it.selectable = statusOrderDao.selectable
        it.title = statusOrderDao.title
        it.title_plural = statusOrderDao.title_plural
        it.type = statusOrderDao.type
    }
}
fun mapOrderStatusToNetwork(list: List<StatusOrderModelEntity>): List<StatusOrderModel> {
    return list.map { mapOrderStatusToNetwork(it) }
}
