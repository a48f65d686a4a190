/*
 * Supplies StatusOrderDao by calling statusOrderDao() on the container's AppDatabase, which must
 * itself be resolvable.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dao.StatusOrderDao
import org.koin.core.definition.Definition

internal val statusOrderDaoProvider: Definition<StatusOrderDao> =
    { get<AppDatabase>().statusOrderDao() }
