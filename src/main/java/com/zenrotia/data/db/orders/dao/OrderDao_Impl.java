/*
 * Stores and loads order rows of the OrderModelEntity table in a Room database on Android. The
 * constructor builds three statement adapters: insert-or-replace, delete by id and full update by
 * id. The insert and update adapters bind an entity's 27 columns to SQL placeholders, and the
 * delete adapter binds only its id. The two converter fields turn added items and order status
 * into strings on the way in and back on the way out. The write methods each run one adapter
 * inside a transaction on the calling thread, while the two reads bind their arguments at once and
 * return RxJava Singles whose Callable queries, maps cursor rows back into entities and closes the
 * cursor.
 */
package com.zenrotia.data.db.orders.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrotia.data.db.orders.converters.AddedItemsConverter;
import com.zenrotia.data.db.orders.converters.OrderStatusConverter;
import com.zenrotia.data.db.orders.entity.OrderModelEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suppresses unchecked-cast warnings for the whole class; the casts themselves are not visible in
 * the shown methods.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Database every adapter and query runs against; it also supplies the transaction calls that
   * wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Reused for both insert overloads, so the single-entity and list paths share one SQL string and
   * one bind routine.
   */
  private final EntityInsertionAdapter<OrderModelEntity> __insertionAdapterOfOrderModelEntity;

  /**
   * One converter instance is shared by the insert and update bind routines (entity to string) and
   * by both reads (string to entity), so a change to its format affects rows already on disk.
   */
  private final AddedItemsConverter __addedItemsConverter = new AddedItemsConverter();

  /**
   * Same sharing as the added-items converter: status goes out through fromStatus and comes back
   * through toStatus, so the two must stay inverse for a saved order to read back with its status.
   */
  private final OrderStatusConverter __orderStatusConverter = new OrderStatusConverter();

  /**
   * Binds only the id, so a delete matches on id alone and ignores every other field of the entity
   * passed in.
   */
  private final EntityDeletionOrUpdateAdapter<OrderModelEntity> __deletionAdapterOfOrderModelEntity;

  /**
   * Rewrites every column of the row whose id matches; there is no partial update, so fields left
   * null on the entity overwrite stored values with NULL.
   */
  private final EntityDeletionOrUpdateAdapter<OrderModelEntity> __updateAdapterOfOrderModelEntity;

  /**
   * All three adapters are created eagerly here and hold the database, so this object must be
   * built with the same RoomDatabase that the table belongs to.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs a fixed SQL string with a bind routine; the adapter runs bind
    // once per entity it inserts.
    this.__insertionAdapterOfOrderModelEntity = new EntityInsertionAdapter<OrderModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose key collides with an existing row deletes that row and
        // writes the new one, so re-inserting an order acts as an overwrite. The 27 placeholders
        // are filled strictly by position, so the column list here and the indices in bind below
        // must change together.
        return "INSERT OR REPLACE INTO `OrderModelEntity` (`id`,`companyId`,`added_items`,`payment_option_type`,`cart_id`,`price_text`,`total_with_applied_special_offer`,`source`,`is_mobile`,`source_map`,`contact_now_id`,`delivery_option_name`,`delivery_city`,`type`,`status`,`is_read`,`client_id`,`client_last_name`,`client_first_name`,`client_phone`,`is_one_click_order`,`created`,`payment_option_name`,`is_one_click_order_from_visitor`,`context`,`raltenia_status_text`,`raltenia_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderModelEntity value) {
        // Index 1 is id, bound as a long; the primitive getter means the id is never bound as
        // NULL.
        stmt.bindLong(1, value.getId());
        // Nullable string columns follow this pattern throughout: a null field binds SQL NULL,
        // otherwise the text is bound as is.
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        final String _tmp;
        // The added-items value is first serialized to a single string by the converter; a null
        // result is stored as NULL rather than an empty string.
        _tmp = __addedItemsConverter.fromAddedItems(value.getAdded_items());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getPayment_option_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayment_option_type());
        }
        stmt.bindLong(5, value.getCart_id());
        if (value.getPrice_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice_text());
        }
        if (value.getTotal_with_applied_special_offer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTotal_with_applied_special_offer());
        }
        // Primitive numeric fields such as source, cart_id, contact_now_id and client_id are bound
        // directly and can never be NULL in the row.
        stmt.bindLong(8, value.getSource());
        final int _tmp_1;
        // Booleans are stored as integers: for example, isMobile true binds 1 and false binds 0,
        // which the reads turn back into booleans with a nonzero test.
        _tmp_1 = value.isMobile() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getSource_map() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource_map());
        }
        stmt.bindLong(11, value.getContact_now_id());
        if (value.getDelivery_option_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelivery_option_name());
        }
        if (value.getDelivery_city() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_city());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        final String _tmp_2;
        // Status goes through the converter before binding, so the stored text is whatever
        // fromStatus returns for the entity's status value.
        _tmp_2 = __orderStatusConverter.fromStatus(value.getStatusOfOrder());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRead() ? 1 : 0;
        // is_read follows the same 1/0 boolean encoding as is_mobile.
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getClient_id());
        if (value.getClient_last_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getClient_last_name());
        }
        if (value.getClient_first_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClient_first_name());
        }
        if (value.getClient_phone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClient_phone());
        }
        final int _tmp_4;
        _tmp_4 = value.isOneClickOrder() ? 1 : 0;
        // Both one-click flags at indices 21 and 24 use the 1/0 encoding as well.
        stmt.bindLong(21, _tmp_4);
        if (value.getCreated() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreated());
        }
        if (value.getPayment_option_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPayment_option_name());
        }
        final int _tmp_5;
        _tmp_5 = value.isOneClickOrderFromVisitor() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        if (value.getContext() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getContext());
        }
        if (value.getRaltenia_status_text() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRaltenia_status_text());
        }
        if (value.getRaltenia_status() == null) {
          stmt.bindNull(27);
        } else {
          // Index 27 is the last placeholder; any column added to the SQL above needs a new bind
          // index here in the same position.
          stmt.bindString(27, value.getRaltenia_status());
        }
      }
    };
    // Delete statement keyed only on id; the rest of the entity is not consulted.
    this.__deletionAdapterOfOrderModelEntity = new EntityDeletionOrUpdateAdapter<OrderModelEntity>(__db) {
      @Override
      public String createQuery() {
        // If no row has the given id, the statement simply affects nothing and raises no error.
        return "DELETE FROM `OrderModelEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderModelEntity value) {
        // The single placeholder receives the entity's id.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: its bind routine repeats the insert binding for indices 1 to 27 and then
    // adds the id again for the WHERE clause.
    this.__updateAdapterOfOrderModelEntity = new EntityDeletionOrUpdateAdapter<OrderModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. An entity whose id matches no
        // row updates zero rows without error, unlike insert, which would create the row.
        return "UPDATE OR ABORT `OrderModelEntity` SET `id` = ?,`companyId` = ?,`added_items` = ?,`payment_option_type` = ?,`cart_id` = ?,`price_text` = ?,`total_with_applied_special_offer` = ?,`source` = ?,`is_mobile` = ?,`source_map` = ?,`contact_now_id` = ?,`delivery_option_name` = ?,`delivery_city` = ?,`type` = ?,`status` = ?,`is_read` = ?,`client_id` = ?,`client_last_name` = ?,`client_first_name` = ?,`client_phone` = ?,`is_one_click_order` = ?,`created` = ?,`payment_option_name` = ?,`is_one_click_order_from_visitor` = ?,`context` = ?,`raltenia_status_text` = ?,`raltenia_status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderModelEntity value) {
        // The id is written into the SET list as well as the WHERE clause; for an entity with id
        // 42, index 1 binds 42 and index 28 binds 42, so the row keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        final String _tmp;
        // Uses the same shared converter as insert, so insert and update store added items in an
        // identical format.
        _tmp = __addedItemsConverter.fromAddedItems(value.getAdded_items());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getPayment_option_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayment_option_type());
        }
        stmt.bindLong(5, value.getCart_id());
        if (value.getPrice_text() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice_text());
        }
        if (value.getTotal_with_applied_special_offer() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTotal_with_applied_special_offer());
        }
        stmt.bindLong(8, value.getSource());
        final int _tmp_1;
        _tmp_1 = value.isMobile() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getSource_map() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource_map());
        }
        stmt.bindLong(11, value.getContact_now_id());
        if (value.getDelivery_option_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDelivery_option_name());
        }
        if (value.getDelivery_city() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDelivery_city());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        final String _tmp_2;
        // Same status conversion as on insert, keeping both write paths consistent.
        _tmp_2 = __orderStatusConverter.fromStatus(value.getStatusOfOrder());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isRead() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getClient_id());
        if (value.getClient_last_name() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getClient_last_name());
        }
        if (value.getClient_first_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClient_first_name());
        }
        if (value.getClient_phone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClient_phone());
        }
        final int _tmp_4;
        _tmp_4 = value.isOneClickOrder() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getCreated() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCreated());
        }
        if (value.getPayment_option_name() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPayment_option_name());
        }
        final int _tmp_5;
        _tmp_5 = value.isOneClickOrderFromVisitor() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        if (value.getContext() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getContext());
        }
        if (value.getRaltenia_status_text() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRaltenia_status_text());
        }
        if (value.getRaltenia_status() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRaltenia_status());
        }
        // Index 28 fills the WHERE id = ? placeholder that follows the 27 SET columns; dropping it
        // would leave the WHERE clause unbound.
        stmt.bindLong(28, value.getId());
      }
    };
  }

  /**
   * Writes one entity on the calling thread inside its own transaction, so the caller must not be
   * on a thread where blocking database work is forbidden.
   */
  @Override
  public void insert(final OrderModelEntity orderModelEntity) {
    // Room guard run before opening a blocking transaction here; it throws instead of mixing this
    // call with a transaction of a different kind already open on the thread.
    __db.assertNotSuspendingTransaction();
    // The order matters: begin, run the statement, mark success, then end in finally. If the
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderModelEntity.insert(orderModelEntity);
      // Only reached when the insert returned normally; without this call endTransaction would
      // roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike so the transaction is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Inserts each entity of the list in turn within one transaction, so either every row is written
   * or, if any insert throws, none are. An empty list opens and commits a transaction with no
   * writes.
   */
  @Override
  public void insert(final List<OrderModelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities with the same id in one list replace each other in order, leaving the last one in
      // the table, because of the OR REPLACE conflict rule.
      __insertionAdapterOfOrderModelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id equals the entity's id, inside a transaction like the writes above.
   */
  @Override
  public void delete(final OrderModelEntity orderModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the delete adapter and runs the statement; a missing id
      // deletes nothing.
      __deletionAdapterOfOrderModelEntity.handle(orderModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all stored columns of the row with this entity's id; a row that does not exist is
   * not created.
   */
  @Override
  public void update(final OrderModelEntity orderModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the full-column UPDATE; zero matching rows is not treated as an error here.
      __updateAdapterOfOrderModelEntity.handle(orderModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every order whose companyId equals the argument. The statement is bound now, at call
   * time, but the query itself runs only when the returned Single is subscribed.
   */
  @Override
  public Single<List<OrderModelEntity>> getAll(final String companyId) {
    // Selecting * means the reader below looks columns up by name, so column order in the table
    // does not matter for reading.
    final String _sql = "SELECT * FROM OrderModelEntity WHERE companyId = ?";
    // Takes a pooled statement with room for one argument; it is handed back to the pool only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null companyId binds NULL, and since SQL's = never matches NULL, that query yields an
    // empty list rather than the rows with a null companyId.
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // RxRoom wraps the Callable so that the database work happens on whichever scheduler the
    // subscriber uses, not on the thread that called getAll.
    return RxRoom.createSingle(new Callable<List<OrderModelEntity>>() {
      @Override
      public List<OrderModelEntity> call() throws Exception {
        // Runs the bound statement; the false argument means it is not wrapped in an extra
        // transaction, and the null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved once by name before the loop; getColumnIndexOrThrow
          // fails at once if the table lacks a column instead of reading wrong data later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfAddedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "added_items");
          final int _cursorIndexOfPaymentOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option_type");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
          final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
          final int _cursorIndexOfTotalWithAppliedSpecialOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "total_with_applied_special_offer");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile");
          final int _cursorIndexOfSourceMap = CursorUtil.getColumnIndexOrThrow(_cursor, "source_map");
          final int _cursorIndexOfContactNowId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_now_id");
          final int _cursorIndexOfDeliveryOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_option_name");
          final int _cursorIndexOfDeliveryCity = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_city");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatusOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfClientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_last_name");
          final int _cursorIndexOfClientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_first_name");
          final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "client_phone");
          final int _cursorIndexOfIsOneClickOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_one_click_order");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfPaymentOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option_name");
          final int _cursorIndexOfIsOneClickOrderFromVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_one_click_order_from_visitor");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfRalteniaStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "raltenia_status_text");
          final int _cursorIndexOfRalteniaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "raltenia_status");
          // The list is presized to the cursor's row count; a query with no matches returns an
          // empty list, never null.
          final List<OrderModelEntity> _result = new ArrayList<OrderModelEntity>(_cursor.getCount());
          // Each row becomes a fresh entity filled through its setters in the same field order
          // used when binding.
          while(_cursor.moveToNext()) {
            final OrderModelEntity _item;
            _item = new OrderModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAddedItems);
            // The stored string goes back through the converter, mirroring fromAddedItems on the
            // write side; a NULL column reaches toAddedItems as null.
            _item.setAdded_items(__addedItemsConverter.toAddedItems(_tmp));
            final String _tmpPayment_option_type;
            _tmpPayment_option_type = _cursor.getString(_cursorIndexOfPaymentOptionType);
            _item.setPayment_option_type(_tmpPayment_option_type);
            final int _tmpCart_id;
            // cart_id is read with getInt, while id is read with getLong, matching the int and
            // long setters.
            _tmpCart_id = _cursor.getInt(_cursorIndexOfCartId);
            _item.setCart_id(_tmpCart_id);
            final String _tmpPrice_text;
            _tmpPrice_text = _cursor.getString(_cursorIndexOfPriceText);
            _item.setPrice_text(_tmpPrice_text);
            final String _tmpTotal_with_applied_special_offer;
            _tmpTotal_with_applied_special_offer = _cursor.getString(_cursorIndexOfTotalWithAppliedSpecialOffer);
            _item.setTotal_with_applied_special_offer(_tmpTotal_with_applied_special_offer);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final boolean _tmpMobile;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMobile);
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false.
            _tmpMobile = _tmp_1 != 0;
            _item.setMobile(_tmpMobile);
            final String _tmpSource_map;
            _tmpSource_map = _cursor.getString(_cursorIndexOfSourceMap);
            _item.setSource_map(_tmpSource_map);
            final int _tmpContact_now_id;
            _tmpContact_now_id = _cursor.getInt(_cursorIndexOfContactNowId);
            _item.setContact_now_id(_tmpContact_now_id);
            final String _tmpDelivery_option_name;
            _tmpDelivery_option_name = _cursor.getString(_cursorIndexOfDeliveryOptionName);
            _item.setDelivery_option_name(_tmpDelivery_option_name);
            final String _tmpDelivery_city;
            _tmpDelivery_city = _cursor.getString(_cursorIndexOfDeliveryCity);
            _item.setDelivery_city(_tmpDelivery_city);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatusOfOrder);
            // The status text is turned back into the entity's status through toStatus, the
            // inverse of fromStatus used when binding.
            _item.setStatusOfOrder(__orderStatusConverter.toStatus(_tmp_2));
            final boolean _tmpRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            // is_read uses the same nonzero test as is_mobile.
            _tmpRead = _tmp_3 != 0;
            _item.setRead(_tmpRead);
            final int _tmpClient_id;
            _tmpClient_id = _cursor.getInt(_cursorIndexOfClientId);
            _item.setClient_id(_tmpClient_id);
            final String _tmpClient_last_name;
            _tmpClient_last_name = _cursor.getString(_cursorIndexOfClientLastName);
            _item.setClient_last_name(_tmpClient_last_name);
            final String _tmpClient_first_name;
            _tmpClient_first_name = _cursor.getString(_cursorIndexOfClientFirstName);
            _item.setClient_first_name(_tmpClient_first_name);
            final String _tmpClient_phone;
            _tmpClient_phone = _cursor.getString(_cursorIndexOfClientPhone);
            _item.setClient_phone(_tmpClient_phone);
            final boolean _tmpIsOneClickOrder;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOneClickOrder);
            // Both one-click flags are decoded with the same nonzero rule.
            _tmpIsOneClickOrder = _tmp_4 != 0;
            _item.setOneClickOrder(_tmpIsOneClickOrder);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _item.setCreated(_tmpCreated);
            final String _tmpPayment_option_name;
            _tmpPayment_option_name = _cursor.getString(_cursorIndexOfPaymentOptionName);
            _item.setPayment_option_name(_tmpPayment_option_name);
            final boolean _tmpIsOneClickOrderFromVisitor;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneClickOrderFromVisitor);
            _tmpIsOneClickOrderFromVisitor = _tmp_5 != 0;
            _item.setOneClickOrderFromVisitor(_tmpIsOneClickOrderFromVisitor);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            _item.setContext(_tmpContext);
            final String _tmpRaltenia_status_text;
            _tmpRaltenia_status_text = _cursor.getString(_cursorIndexOfRalteniaStatusText);
            _item.setRaltenia_status_text(_tmpRaltenia_status_text);
            final String _tmpRaltenia_status;
            _tmpRaltenia_status = _cursor.getString(_cursorIndexOfRalteniaStatus);
            _item.setRaltenia_status(_tmpRaltenia_status);
            // Rows are appended in cursor order; the query has no ORDER BY, so that order is
            // whatever SQLite returns.
            _result.add(_item);
          }
          // An empty list is returned normally for no matches; only getById turns an empty result
          // into an error.
          return _result;
        } finally {
          // Closing in finally frees the cursor whether mapping finished or a column lookup threw.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this Callable is garbage collected, so it stays
      // bound for as many subscriptions as the Single gets.
      @Override
      protected void finalize() {
        // Hands the statement back to RoomSQLiteQuery's pool for reuse by later queries.
        _statement.release();
      }
    });
  }

  /**
   * Loads the single order with the given id; the query runs on subscription and the Single fails
   * rather than emitting null when no row matches.
   */
  @Override
  public Single<OrderModelEntity> getById(final long id) {
    // id is the key every adapter matches on, so at most one row is expected; only the first row
    // is read in any case.
    final String _sql = "SELECT * FROM OrderModelEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long at call time, so the returned Single always queries this id.
    _statement.bindLong(_argIndex, id);
    // Same deferred-execution wrapping as getAll.
    return RxRoom.createSingle(new Callable<OrderModelEntity>() {
      @Override
      public OrderModelEntity call() throws Exception {
        // Same query call as getAll: no added transaction and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name exactly as in getAll, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfAddedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "added_items");
          final int _cursorIndexOfPaymentOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option_type");
          final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cart_id");
          final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
          final int _cursorIndexOfTotalWithAppliedSpecialOffer = CursorUtil.getColumnIndexOrThrow(_cursor, "total_with_applied_special_offer");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile");
          final int _cursorIndexOfSourceMap = CursorUtil.getColumnIndexOrThrow(_cursor, "source_map");
          final int _cursorIndexOfContactNowId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_now_id");
          final int _cursorIndexOfDeliveryOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_option_name");
          final int _cursorIndexOfDeliveryCity = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_city");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatusOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
          final int _cursorIndexOfClientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_last_name");
          final int _cursorIndexOfClientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_first_name");
          final int _cursorIndexOfClientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "client_phone");
          final int _cursorIndexOfIsOneClickOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_one_click_order");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfPaymentOptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_option_name");
          final int _cursorIndexOfIsOneClickOrderFromVisitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_one_click_order_from_visitor");
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfRalteniaStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "raltenia_status_text");
          final int _cursorIndexOfRalteniaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "raltenia_status");
          final OrderModelEntity _result;
          // moveToFirst is false for an empty result, which leaves the result null and leads to
          // the exception below.
          if(_cursor.moveToFirst()) {
            _result = new OrderModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAddedItems);
            // Same converter round trip as in getAll, so both reads decode added items
            // identically.
            _result.setAdded_items(__addedItemsConverter.toAddedItems(_tmp));
            final String _tmpPayment_option_type;
            _tmpPayment_option_type = _cursor.getString(_cursorIndexOfPaymentOptionType);
            _result.setPayment_option_type(_tmpPayment_option_type);
            final int _tmpCart_id;
            _tmpCart_id = _cursor.getInt(_cursorIndexOfCartId);
            _result.setCart_id(_tmpCart_id);
            final String _tmpPrice_text;
            _tmpPrice_text = _cursor.getString(_cursorIndexOfPriceText);
            _result.setPrice_text(_tmpPrice_text);
            final String _tmpTotal_with_applied_special_offer;
            _tmpTotal_with_applied_special_offer = _cursor.getString(_cursorIndexOfTotalWithAppliedSpecialOffer);
            _result.setTotal_with_applied_special_offer(_tmpTotal_with_applied_special_offer);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _result.setSource(_tmpSource);
            final boolean _tmpMobile;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMobile);
            _tmpMobile = _tmp_1 != 0;
            _result.setMobile(_tmpMobile);
            final String _tmpSource_map;
            _tmpSource_map = _cursor.getString(_cursorIndexOfSourceMap);
            _result.setSource_map(_tmpSource_map);
            final int _tmpContact_now_id;
            _tmpContact_now_id = _cursor.getInt(_cursorIndexOfContactNowId);
            _result.setContact_now_id(_tmpContact_now_id);
            final String _tmpDelivery_option_name;
            _tmpDelivery_option_name = _cursor.getString(_cursorIndexOfDeliveryOptionName);
            _result.setDelivery_option_name(_tmpDelivery_option_name);
            final String _tmpDelivery_city;
            _tmpDelivery_city = _cursor.getString(_cursorIndexOfDeliveryCity);
            _result.setDelivery_city(_tmpDelivery_city);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfStatusOfOrder);
            // Status is decoded through toStatus, as in getAll.
            _result.setStatusOfOrder(__orderStatusConverter.toStatus(_tmp_2));
            final boolean _tmpRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpRead = _tmp_3 != 0;
            _result.setRead(_tmpRead);
            final int _tmpClient_id;
            _tmpClient_id = _cursor.getInt(_cursorIndexOfClientId);
            _result.setClient_id(_tmpClient_id);
            final String _tmpClient_last_name;
            _tmpClient_last_name = _cursor.getString(_cursorIndexOfClientLastName);
            _result.setClient_last_name(_tmpClient_last_name);
            final String _tmpClient_first_name;
            _tmpClient_first_name = _cursor.getString(_cursorIndexOfClientFirstName);
            _result.setClient_first_name(_tmpClient_first_name);
            final String _tmpClient_phone;
            _tmpClient_phone = _cursor.getString(_cursorIndexOfClientPhone);
            _result.setClient_phone(_tmpClient_phone);
            final boolean _tmpIsOneClickOrder;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsOneClickOrder);
            _tmpIsOneClickOrder = _tmp_4 != 0;
            _result.setOneClickOrder(_tmpIsOneClickOrder);
            final String _tmpCreated;
            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            _result.setCreated(_tmpCreated);
            final String _tmpPayment_option_name;
            _tmpPayment_option_name = _cursor.getString(_cursorIndexOfPaymentOptionName);
            _result.setPayment_option_name(_tmpPayment_option_name);
            final boolean _tmpIsOneClickOrderFromVisitor;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOneClickOrderFromVisitor);
            _tmpIsOneClickOrderFromVisitor = _tmp_5 != 0;
            _result.setOneClickOrderFromVisitor(_tmpIsOneClickOrderFromVisitor);
            final String _tmpContext;
            _tmpContext = _cursor.getString(_cursorIndexOfContext);
            _result.setContext(_tmpContext);
            final String _tmpRaltenia_status_text;
            _tmpRaltenia_status_text = _cursor.getString(_cursorIndexOfRalteniaStatusText);
            _result.setRaltenia_status_text(_tmpRaltenia_status_text);
            final String _tmpRaltenia_status;
            _tmpRaltenia_status = _cursor.getString(_cursorIndexOfRalteniaStatus);
            _result.setRaltenia_status(_tmpRaltenia_status);
          } else {
            // No row for this id; null here is only a marker for the check that follows.
            _result = null;
          }
          // Turns a missing row into EmptyResultSetException, whose message includes the SQL text,
          // so subscribers see an error instead of a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the empty-result exception is thrown.
          _cursor.close();
        }
      }

      // Releases the pooled statement once the Callable is collected, as in getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
