/*
 * Declares the database type from which the data layer obtains its access objects for orders,
 * order statuses, clients, currency and measure units, and dynamic delivery selections, each
 * exposed as an abstract accessor.
 */
package com.zenrotia.data.db;

import androidx.room.RoomDatabase;

import com.zenrotia.data.db.clients.dao.ClientDao;
import com.zenrotia.data.db.orders.dao.OrderDao;
import com.zenrotia.data.db.orders.dao.StatusOrderDao;
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao;
import com.zenrotia.data.db.product.dao.CurrencyUnitDao;
import com.zenrotia.data.db.product.dao.MeasureUnitDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract OrderDao orderDao();
    public abstract ClientDao clientDao();
    public abstract CurrencyUnitDao currencyUnitDao();
    public abstract MeasureUnitDao measureUnitDao();
    public abstract StatusOrderDao statusOrderDao();
    public abstract DynamicDeliverySelectDao dynamicDeliverySelectDao();
}
