/*
 * Room's implementation of AppDatabase. It creates, drops and validates the six tables through a
 * RoomOpenHelper delegate, tells the InvalidationTracker which tables to watch, and lazily builds
 * one instance of each DAO bound to this database. RoomOpenHelper drives the delegate. A new file
 * gets createAllTables and then onCreate. An upgrade gets onPreMigrate, then migrations or a
 * destructive drop, then onValidateSchema. onOpen comes last. clearAllTables empties every table
 * in one transaction, and the DAO getters share this object's lock.
 */
package com.zenrotia.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenrotia.data.db.clients.dao.ClientDao;
import com.zenrotia.data.db.clients.dao.ClientDao_Impl;
import com.zenrotia.data.db.orders.dao.OrderDao;
import com.zenrotia.data.db.orders.dao.OrderDao_Impl;
import com.zenrotia.data.db.orders.dao.StatusOrderDao;
import com.zenrotia.data.db.orders.dao.StatusOrderDao_Impl;
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao;
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao_Impl;
import com.zenrotia.data.db.product.dao.CurrencyUnitDao;
import com.zenrotia.data.db.product.dao.CurrencyUnitDao_Impl;
import com.zenrotia.data.db.product.dao.MeasureUnitDao;
import com.zenrotia.data.db.product.dao.MeasureUnitDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The Room database with the six tables the DAO implementations read and write. The table and
 * column names are the ones those classes use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs, and from then on holds the one instance
  // for this database. Because the field is volatile, the getter's unlocked null check sees a
  // fully built DAO.
  private volatile OrderDao _orderDao;

  private volatile ClientDao _clientDao;

  private volatile CurrencyUnitDao _currencyUnitDao;

  private volatile MeasureUnitDao _measureUnitDao;

  private volatile StatusOrderDao _statusOrderDao;

  private volatile DynamicDeliverySelectDao _dynamicDeliverySelectDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version. The hash given after the delegate,
    // passed as both the current and the legacy identity, is what createAllTables stores in
    // room_master_table. RoomOpenHelper compares the stored hash with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a rerun from failing on tables that already exist. Every INTEGER
        // column is NOT NULL and every TEXT column allows null, matching the notNull flags in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderModelEntity` (`id` INTEGER NOT NULL, `companyId` TEXT, `added_items` TEXT, `payment_option_type` TEXT, `cart_id` INTEGER NOT NULL, `price_text` TEXT, `total_with_applied_special_offer` TEXT, `source` INTEGER NOT NULL, `is_mobile` INTEGER NOT NULL, `source_map` TEXT, `contact_now_id` INTEGER NOT NULL, `delivery_option_name` TEXT, `delivery_city` TEXT, `type` TEXT, `status` TEXT, `is_read` INTEGER NOT NULL, `client_id` INTEGER NOT NULL, `client_last_name` TEXT, `client_first_name` TEXT, `client_phone` TEXT, `is_one_click_order` INTEGER NOT NULL, `created` TEXT, `payment_option_name` TEXT, `is_one_click_order_from_visitor` INTEGER NOT NULL, `context` TEXT, `raltenia_status_text` TEXT, `raltenia_status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClientModelEntity` (`clientId` INTEGER NOT NULL, `companyId` TEXT, `comment` TEXT, `name` TEXT, `ordersCount` INTEGER NOT NULL, `phone` TEXT, `email` TEXT, `skype` TEXT, `totalPayout` TEXT, PRIMARY KEY(`clientId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyUnitModelEntity` (`currencyId` INTEGER NOT NULL, `name` TEXT, `value` TEXT, PRIMARY KEY(`currencyId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MeasureUnitModelEntity` (`measureId` INTEGER NOT NULL, `name` TEXT, `value` TEXT, PRIMARY KEY(`measureId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StatusOrderModelEntity` (`id` INTEGER NOT NULL, `companyId` TEXT, `company_id` INTEGER NOT NULL, `title_plural` TEXT, `title` TEXT, `count` INTEGER NOT NULL, `selectable` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`id`))");
        // Only this table lets SQLite assign the key. Because of AUTOINCREMENT, ids are never
        // reused and keep growing after deletes. The other five tables take their key from the row
        // being inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicDeliverySelectModelEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dataKey` TEXT, `mapJson` TEXT, `value` TEXT, `keyvalue` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the master table at a single row, even when createAllTables runs
        // again after a destructive drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b3947133f10aa99b9bb5161490b607f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the six entity tables. room_master_table survives, and the next
        // createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `OrderModelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ClientModelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrencyUnitModelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MeasureUnitModelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StatusOrderModelEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DynamicDeliverySelectModelEntity`");
        // mCallbacks is null when none were registered. Each registered callback hears about the
        // destructive migration after the tables are gone, in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks receive the new database after createAllTables has already built the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection and sets up the invalidation tracker on it before any user
        // callback runs, so a callback can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before the migration steps and removes any FTS sync triggers. No FTS table is
        // declared here, so normally there are none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns are keyed by name, and the map capacity equals the column count, 27
        // here. In each Column, the third argument is notNull and the fourth is the primary key
        // position: 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(27);
        _columnsOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("added_items", new TableInfo.Column("added_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("payment_option_type", new TableInfo.Column("payment_option_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("cart_id", new TableInfo.Column("cart_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("price_text", new TableInfo.Column("price_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("total_with_applied_special_offer", new TableInfo.Column("total_with_applied_special_offer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_mobile", new TableInfo.Column("is_mobile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("source_map", new TableInfo.Column("source_map", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("contact_now_id", new TableInfo.Column("contact_now_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("delivery_option_name", new TableInfo.Column("delivery_option_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("delivery_city", new TableInfo.Column("delivery_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("client_id", new TableInfo.Column("client_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("client_last_name", new TableInfo.Column("client_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("client_first_name", new TableInfo.Column("client_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("client_phone", new TableInfo.Column("client_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_one_click_order", new TableInfo.Column("is_one_click_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("payment_option_name", new TableInfo.Column("payment_option_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("is_one_click_order_from_visitor", new TableInfo.Column("is_one_click_order_from_visitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("raltenia_status_text", new TableInfo.Column("raltenia_status_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrder.put("raltenia_status", new TableInfo.Column("raltenia_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("OrderModelEntity", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        // Reads the live table's columns, keys and indices from the file. A missing table yields
        // no columns, so the comparison fails.
        final TableInfo _existingOrder = TableInfo.read(_db, "OrderModelEntity");
        if (! _infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderModelEntity(OrderModelEntity).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // In the client table, clientId is the key at position 1, and ordersCount is the only
        // other non-null column.
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(9);
        _columnsClient.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("ordersCount", new TableInfo.Column("ordersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("skype", new TableInfo.Column("skype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClient.put("totalPayout", new TableInfo.Column("totalPayout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("ClientModelEntity", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "ClientModelEntity");
        if (! _infoClient.equals(_existingClient)) {
          return new RoomOpenHelper.ValidationResult(false, "ClientModelEntity(ClientModelEntity).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        // The currency and measure tables share one shape: an INTEGER key plus nullable name and
        // value.
        final HashMap<String, TableInfo.Column> _columnsCurrencyUnit = new HashMap<String, TableInfo.Column>(3);
        _columnsCurrencyUnit.put("currencyId", new TableInfo.Column("currencyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrencyUnit.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrencyUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrencyUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrencyUnit = new TableInfo("CurrencyUnitModelEntity", _columnsCurrencyUnit, _foreignKeysCurrencyUnit, _indicesCurrencyUnit);
        final TableInfo _existingCurrencyUnit = TableInfo.read(_db, "CurrencyUnitModelEntity");
        if (! _infoCurrencyUnit.equals(_existingCurrencyUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "CurrencyUnitModelEntity(CurrencyUnitModelEntity).\n"
                  + " Expected:\n" + _infoCurrencyUnit + "\n"
                  + " Found:\n" + _existingCurrencyUnit);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasureUnit = new HashMap<String, TableInfo.Column>(3);
        _columnsMeasureUnit.put("measureId", new TableInfo.Column("measureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasureUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasureUnit.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeasureUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeasureUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeasureUnit = new TableInfo("MeasureUnitModelEntity", _columnsMeasureUnit, _foreignKeysMeasureUnit, _indicesMeasureUnit);
        final TableInfo _existingMeasureUnit = TableInfo.read(_db, "MeasureUnitModelEntity");
        if (! _infoMeasureUnit.equals(_existingMeasureUnit)) {
          return new RoomOpenHelper.ValidationResult(false, "MeasureUnitModelEntity(MeasureUnitModelEntity).\n"
                  + " Expected:\n" + _infoMeasureUnit + "\n"
                  + " Found:\n" + _existingMeasureUnit);
        }
        // companyId (nullable TEXT) and company_id (non-null INTEGER) are separate columns, and
        // both must exist for the check to pass.
        final HashMap<String, TableInfo.Column> _columnsStatusOrder = new HashMap<String, TableInfo.Column>(8);
        _columnsStatusOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("companyId", new TableInfo.Column("companyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("title_plural", new TableInfo.Column("title_plural", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("selectable", new TableInfo.Column("selectable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusOrder.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatusOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatusOrder = new TableInfo("StatusOrderModelEntity", _columnsStatusOrder, _foreignKeysStatusOrder, _indicesStatusOrder);
        final TableInfo _existingStatusOrder = TableInfo.read(_db, "StatusOrderModelEntity");
        if (! _infoStatusOrder.equals(_existingStatusOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "StatusOrderModelEntity(StatusOrderModelEntity).\n"
                  + " Expected:\n" + _infoStatusOrder + "\n"
                  + " Found:\n" + _existingStatusOrder);
        }
        // The expected columns record name, type, notNull, key position and default, all null
        // defaults here. The AUTOINCREMENT on id is not among them.
        final HashMap<String, TableInfo.Column> _columnsDynamicDeliverySelect = new HashMap<String, TableInfo.Column>(5);
        _columnsDynamicDeliverySelect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicDeliverySelect.put("dataKey", new TableInfo.Column("dataKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicDeliverySelect.put("mapJson", new TableInfo.Column("mapJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicDeliverySelect.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicDeliverySelect.put("keyvalue", new TableInfo.Column("keyvalue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicDeliverySelect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicDeliverySelect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicDeliverySelect = new TableInfo("DynamicDeliverySelectModelEntity", _columnsDynamicDeliverySelect, _foreignKeysDynamicDeliverySelect, _indicesDynamicDeliverySelect);
        final TableInfo _existingDynamicDeliverySelect = TableInfo.read(_db, "DynamicDeliverySelectModelEntity");
        if (! _infoDynamicDeliverySelect.equals(_existingDynamicDeliverySelect)) {
          return new RoomOpenHelper.ValidationResult(false, "DynamicDeliverySelectModelEntity(DynamicDeliverySelectModelEntity).\n"
                  + " Expected:\n" + _infoDynamicDeliverySelect + "\n"
                  + " Found:\n" + _existingDynamicDeliverySelect);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b3947133f10aa99b9bb5161490b607f", "2b3947133f10aa99b9bb5161490b607f");
    // Combines the configured context, database name and the callback built above. The factory
    // chosen in the Room builder then creates the helper that opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper does not open the file. Opening happens on the first getWritableDatabase
    // or getReadableDatabase call, and that is when the callback runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because no FTS entity and no view is declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six tables named here are the ones whose writes the tracker reports to its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrderModelEntity","ClientModelEntity","CurrencyUnitModelEntity","MeasureUnitModelEntity","StatusOrderModelEntity","DynamicDeliverySelectModelEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable connection opens the database if needed, so the create or migrate path
    // may run first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes commit together or not at all. If one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OrderModelEntity`");
      _db.execSQL("DELETE FROM `ClientModelEntity`");
      _db.execSQL("DELETE FROM `CurrencyUnitModelEntity`");
      _db.execSQL("DELETE FROM `MeasureUnitModelEntity`");
      _db.execSQL("DELETE FROM `StatusOrderModelEntity`");
      _db.execSQL("DELETE FROM `DynamicDeliverySelectModelEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This finally block runs even when a delete failed. The FULL checkpoint copies the
      // write-ahead log into the main file, and the cursor is closed at once because only the side
      // effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped while an outer transaction is still
      // open, for example when this is called inside runInTransaction, where endTransaction above
      // only closed the inner level.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OrderDao orderDao() {
    // Double-checked locking: once the DAO exists, the volatile read skips the lock. The second
    // null check inside the lock stops two threads that both saw null from building two instances.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // This getter and those below repeat orderDao's pattern, and all of them lock on this database
  // object. Building one DAO therefore briefly blocks building another.
  @Override
  public ClientDao clientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public CurrencyUnitDao currencyUnitDao() {
    if (_currencyUnitDao != null) {
      return _currencyUnitDao;
    } else {
      synchronized(this) {
        if(_currencyUnitDao == null) {
          _currencyUnitDao = new CurrencyUnitDao_Impl(this);
        }
        return _currencyUnitDao;
      }
    }
  }

  @Override
  public MeasureUnitDao measureUnitDao() {
    if (_measureUnitDao != null) {
      return _measureUnitDao;
    } else {
      synchronized(this) {
        if(_measureUnitDao == null) {
          _measureUnitDao = new MeasureUnitDao_Impl(this);
        }
        return _measureUnitDao;
      }
    }
  }

  @Override
  public StatusOrderDao statusOrderDao() {
    if (_statusOrderDao != null) {
      return _statusOrderDao;
    } else {
      synchronized(this) {
        if(_statusOrderDao == null) {
          _statusOrderDao = new StatusOrderDao_Impl(this);
        }
        return _statusOrderDao;
      }
    }
  }

  @Override
  public DynamicDeliverySelectDao dynamicDeliverySelectDao() {
    if (_dynamicDeliverySelectDao != null) {
      return _dynamicDeliverySelectDao;
    } else {
      synchronized(this) {
        if(_dynamicDeliverySelectDao == null) {
          _dynamicDeliverySelectDao = new DynamicDeliverySelectDao_Impl(this);
        }
        return _dynamicDeliverySelectDao;
      }
    }
  }
}
