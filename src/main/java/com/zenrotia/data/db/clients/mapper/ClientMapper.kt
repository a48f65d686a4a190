/*
 * Converts clients between the network models and the Room entity in both directions, one at a
 * time or by list. Converting to the entity stamps the caller's company id on the row, and the
 * reverse mappings do not carry it back.
 */
package com.zenrotia.data.db.clients.mapper

import com.zenrotia.data.db.clients.entity.ClientModelEntity
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.clients.ClientModel

/**
 * companyId comes from the argument; every other field is copied one to one.
 */
fun mapToClientDao(clientModel: ClientModel, companyId: String): ClientModelEntity {
    return ClientModelEntity().also {
        it.clientId = clientModel.id
        it.companyId = companyId
        it.comment = clientModel.comment
        it.name = clientModel.name
        it.ordersCount = clientModel.ordersCount
        it.phone = clientModel.phone
        it.email = clientModel.email
        it.skype = clientModel.skype
        it.totalPayout = clientModel.totalPayout
    }
}

/**
 * Keeps the list order and gives every entity the same companyId. An empty list maps to an empty
 * list.
 */
fun mapToClientDao(list: List<ClientModel>, companyId: String): List<ClientModelEntity> {
    return list.map { mapToClientDao(it, companyId) }
}

/**
 * Copies the same fields as mapToClientDao except companyId.
 */
fun mapToClientNetwork(clientDao: ClientModelEntity): ClientModel {
    return ClientModel().also {
        it.id = clientDao.clientId
        it.comment = clientDao.comment
        it.name = clientDao.name
        it.ordersCount = clientDao.ordersCount
        it.phone = clientDao.phone
        it.email = clientDao.email
        it.skype = clientDao.skype
        it.totalPayout = clientDao.totalPayout
    }
}

/**
 * Keeps the order of the rows passed in.
 */
fun mapToClientNetwork(list: List<ClientModelEntity>): List<ClientModel> {
    return list.map { mapToClientNetwork(it) }
}

/**
 * The cached row holds no order history, so orders_history stays empty.
 */
fun mapToClientInfoNetwork(clientDao: ClientModelEntity): ClientInfoResponse {
    // Builds the detail response from a cached row. Only the client part is filled, and fields are
    // renamed to the response's names, for example totalPayout becomes total_payout.
    return ClientInfoResponse().also {
        it.client = ClientInfoModel().apply {
            id = clientDao.clientId
            name = clientDao.name
            phone = clientDao.phone
            comment = clientDao.comment
            total_payout = clientDao.totalPayout
            orders_count = clientDao.ordersCount
            email = clientDao.email
        }
    }
}
