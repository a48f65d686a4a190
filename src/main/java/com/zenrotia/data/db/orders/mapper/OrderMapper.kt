/*
 * Copies orders field by field between the network OrderModel and the Room OrderModelEntity, with
 * one function for a single order and one for a list in each direction. The entity gains companyId
 * on the way in, which OrderDao.getAll uses to scope reads, and loses it on the way out because
 * mapOrderToNetwork never copies it. Reading back also repairs two nullable entity fields, so
 * callers get a non-null item list and status.
 */
package com.zenrotia.data.db.orders.mapper

import com.zenrotia.data.db.orders.entity.OrderModelEntity
import com.zenrotia.data.model.network.orders.AddedItemsModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.StatusOrderModel

/**
 * companyId comes from the argument and is not read from the order. Every other field is copied
 * one to one.
 */
fun mapOrderToDao(orderModel: OrderModel, companyId: String): OrderModelEntity {
    // No null checks on the way in, so a null added_items or status from the network is stored as
    // null and is only replaced when read back.
    return OrderModelEntity().also {
        it.companyId = companyId
        it.id = orderModel.id
        it.added_items = orderModel.added_items
        it.cart_id = orderModel.cart_id
        it.client_id = orderModel.client_id
        it.client_first_name = orderModel.client_first_name
        it.client_last_name = orderModel.client_last_name
        it.client_phone = orderModel.client_phone
        it.contact_now_id = orderModel.contact_now_id
        it.context = orderModel.context
        it.created = orderModel.created
        it.delivery_option_name = orderModel.delivery_option_name
        it.delivery_city = orderModel.delivery_city
        it.isMobile = orderModel.is_mobile
        it.source_map = orderModel.source_map
        it.isOneClickOrder = orderModel.is_one_click_order
        it.isOneClickOrderFromVisitor = orderModel.is_one_click_order_from_visitor
        it.isRead = orderModel.is_read
        it.payment_option_name = orderModel.payment_option_name
        it.payment_option_type = orderModel.payment_option_type
        it.price_text = orderModel.price_text
        it.total_with_applied_special_offer = orderModel.total_with_applied_special_offer
        it.source = orderModel.source
        it.type = orderModel.type
        it.statusOfOrder = orderModel.status
        it.raltenia_status_text = orderModel.raltenia_status_text
        it.raltenia_status = orderModel.raltenia_status
    }
}
/**
 * Stamps the same companyId on every order; an empty list gives an empty list.
 */
fun mapOrderToDao(list: List<OrderModel>, companyId: String): List<OrderModelEntity> {
    return list.map { mapOrderToDao(it, companyId) }
}

/**
 * Builds a fresh OrderModel; nullable text fields such as delivery_city pass through unchanged, so
 * null can still reach callers there.
 */
fun mapOrderToNetwork(orderDao: OrderModelEntity): OrderModel {
    return OrderModel().also {
        it.id =orderDao.id
        // A row whose item list is null yields an empty ArrayList instead.
        it.added_items = orderDao.added_items ?: ArrayList<AddedItemsModel>()
        it.cart_id = orderDao.cart_id
        it.client_id =orderDao.client_id
        it.client_first_name = orderDao.client_first_name
        it.client_last_name = orderDao.client_last_name
        it.client_phone = orderDao.client_phone
        it.contact_now_id = orderDao.contact_now_id
        it.context = orderDao.context
        it.created = orderDao.created
        it.delivery_option_name = orderDao.delivery_option_name
        it.delivery_city = orderDao.delivery_city
        it.is_mobile = orderDao.isMobile
        it.source_map = orderDao.source_map
        it.is_one_click_order = orderDao.isOneClickOrder
        it.is_one_click_order_from_visitor = orderDao.isOneClickOrderFromVisitor
        it.is_read = orderDao.isRead
        it.payment_option_name = orderDao.payment_option_name
        it.payment_option_type = orderDao.payment_option_type
        it.price_text = orderDao.price_text
        it.total_with_applied_special_offer = orderDao.total_with_applied_special_offer
        it.source = orderDao.source
        // A null stored status becomes a default StatusOrderModel(), so status is never null after
        // this mapping.
        it.status =orderDao.statusOfOrder ?: StatusOrderModel()
        it.type = orderDao.type
        it.raltenia_status_text = orderDao.raltenia_status_text
        it.raltenia_status = orderDao.raltenia_status
    }
}


/**
 * Keeps list order, and the companyId of each row is dropped.
 */
fun mapOrderToNetwork(list: List<OrderModelEntity>): List<OrderModel> {
    return list.map { mapOrderToNetwork(it) }
}
