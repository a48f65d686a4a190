/*
 * Supplies OrderDao by calling orderDao() on the container's AppDatabase, which must itself be
 * resolvable.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dao.OrderDao
import org.koin.core.definition.Definition

internal val orderDaoProvider: Definition<OrderDao> =
    { get<AppDatabase>().orderDao() }
