/*
 * Provides the Room-backed storage for DynamicDeliverySelectModelEntity rows: single and batch
 * inserts, delete, update and clear-all run synchronously inside their own transaction, while the
 * three lookups return RxJava Singles that run their query only when subscribed. Each write goes
 * through one statement adapter built once in the constructor that binds the entity's id and four
 * string columns in the same order as the SQL column list. The reads use a pooled query that is
 * bound at call time, run inside the Single's callable, mapped back to entities column by column,
 * and returned to the pool in finalize.
 */
package com.zenrotia.data.db.orders.dynamicdelivery;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DynamicDeliverySelectDao_Impl implements DynamicDeliverySelectDao {
  /**
   * Database shared by every adapter and query here; each write method opens and closes its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert call; it binds parameters 1 to 5 as id, dataKey,
   * mapJson, value, keyvalue.
   */
  private final EntityInsertionAdapter<DynamicDeliverySelectModelEntity> __insertionAdapterOfDynamicDeliverySelectModelEntity;

  private final EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity> __deletionAdapterOfDynamicDeliverySelectModelEntity;

  /**
   * Binds six parameters: the five columns plus the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity> __updateAdapterOfDynamicDeliverySelectModelEntity;

  /**
   * One prepared DELETE statement that clearAll borrows with acquire and must hand back with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public DynamicDeliverySelectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicDeliverySelectModelEntity = new EntityInsertionAdapter<DynamicDeliverySelectModelEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is inserted without
        // an explicit id; a nonzero id such as 7 is written as 7, and OR REPLACE removes any
        // existing row that conflicts on a unique key before inserting.
        return "INSERT OR REPLACE INTO `DynamicDeliverySelectModelEntity` (`id`,`dataKey`,`mapJson`,`value`,`keyvalue`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicDeliverySelectModelEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string column is bound as SQL NULL when the getter returns null, because
        // bindString does not take null.
        if (value.getDataKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataKey());
        }
        if (value.getMapJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMapJson());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getKeyvalue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeyvalue());
        }
      }
    };
    this.__deletionAdapterOfDynamicDeliverySelectModelEntity = new EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row, so the other fields of the passed entity may hold
        // any values; an id that matches no row deletes nothing.
        return "DELETE FROM `DynamicDeliverySelectModelEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicDeliverySelectModelEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDynamicDeliverySelectModelEntity = new EntityDeletionOrUpdateAdapter<DynamicDeliverySelectModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, rather than replace
        // or skip a row.
        return "UPDATE OR ABORT `DynamicDeliverySelectModelEntity` SET `id` = ?,`dataKey` = ?,`mapJson` = ?,`value` = ?,`keyvalue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DynamicDeliverySelectModelEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getDataKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataKey());
        }
        if (value.getMapJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMapJson());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
        if (value.getKeyvalue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeyvalue());
        }
        // The WHERE id uses the same id as SET id, so the row is found by its current id and the
        // id itself never changes; if no row has that id, nothing is updated.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM DynamicDeliverySelectModelEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DynamicDeliverySelectModelEntity dynamicDeliverySelectModelEntity) {
    // Room guard that rejects this blocking call when the thread is already inside a
    // coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached; an exception
    // from the adapter rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDynamicDeliverySelectModelEntity.insert(dynamicDeliverySelectModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DynamicDeliverySelectModelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so if any element fails, none of the
      // list is kept.
      __insertionAdapterOfDynamicDeliverySelectModelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DynamicDeliverySelectModelEntity dynamicDeliverySelectModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, but the count is dropped here.
      __deletionAdapterOfDynamicDeliverySelectModelEntity.handle(dynamicDeliverySelectModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DynamicDeliverySelectModelEntity dynamicDeliverySelectModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose id matches no row finishes without error and changes nothing.
      __updateAdapterOfDynamicDeliverySelectModelEntity.handle(dynamicDeliverySelectModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // it ends, so it can be reused even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Single<List<DynamicDeliverySelectModelEntity>> getAll(final String dataKey) {
    // A null dataKey is bound as NULL, and in SQL "dataKey = NULL" is never true, so a null
    // argument yields an empty list rather than the rows whose dataKey is null.
    final String _sql = "SELECT * FROM DynamicDeliverySelectModelEntity WHERE dataKey = ?";
    // Borrows a pooled query object sized for one argument; it stays bound until finalize releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dataKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataKey);
    }
    // Nothing runs until the Single is subscribed, and each subscription queries again with the
    // same bound argument.
    return RxRoom.createSingle(new Callable<List<DynamicDeliverySelectModelEntity>>() {
      @Override
      public List<DynamicDeliverySelectModelEntity> call() throws Exception {
        // false means the query is not wrapped for cancellation, and null means no cancellation
        // signal; the cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop, and the lookup throws if a column
          // is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dataKey");
          final int _cursorIndexOfMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mapJson");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfKeyvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "keyvalue");
          // Presizing with getCount is only a capacity hint; an empty result gives an empty list,
          // not an error.
          final List<DynamicDeliverySelectModelEntity> _result = new ArrayList<DynamicDeliverySelectModelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DynamicDeliverySelectModelEntity _item;
            _item = new DynamicDeliverySelectModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDataKey;
            _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
            _item.setDataKey(_tmpDataKey);
            final String _tmpMapJson;
            _tmpMapJson = _cursor.getString(_cursorIndexOfMapJson);
            _item.setMapJson(_tmpMapJson);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final String _tmpKeyvalue;
            _tmpKeyvalue = _cursor.getString(_cursorIndexOfKeyvalue);
            _item.setKeyvalue(_tmpKeyvalue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected, because the
      // Single may run the callable again on every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DynamicDeliverySelectModelEntity> getById(final long id) {
    final String _sql = "SELECT * FROM DynamicDeliverySelectModelEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<DynamicDeliverySelectModelEntity>() {
      @Override
      public DynamicDeliverySelectModelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dataKey");
          final int _cursorIndexOfMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mapJson");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfKeyvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "keyvalue");
          final DynamicDeliverySelectModelEntity _result;
          // Only the first row is read; id lookups are expected to match at most one row.
          if(_cursor.moveToFirst()) {
            _result = new DynamicDeliverySelectModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpDataKey;
            _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
            _result.setDataKey(_tmpDataKey);
            final String _tmpMapJson;
            _tmpMapJson = _cursor.getString(_cursorIndexOfMapJson);
            _result.setMapJson(_tmpMapJson);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
            final String _tmpKeyvalue;
            _tmpKeyvalue = _cursor.getString(_cursorIndexOfKeyvalue);
            _result.setKeyvalue(_tmpKeyvalue);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException thrown from the callable, which the
          // Single delivers as an error instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<DynamicDeliverySelectModelEntity> getByKeyValue(final String keyvalue) {
    // A null keyvalue is bound as NULL and never equals anything in SQL, so that call always ends
    // in EmptyResultSetException.
    final String _sql = "SELECT * FROM DynamicDeliverySelectModelEntity WHERE keyvalue = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyvalue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyvalue);
    }
    return RxRoom.createSingle(new Callable<DynamicDeliverySelectModelEntity>() {
      @Override
      public DynamicDeliverySelectModelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDataKey = CursorUtil.getColumnIndexOrThrow(_cursor, "dataKey");
          final int _cursorIndexOfMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "mapJson");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfKeyvalue = CursorUtil.getColumnIndexOrThrow(_cursor, "keyvalue");
          final DynamicDeliverySelectModelEntity _result;
          // If several rows share the keyvalue, only the first is returned, and since the query
          // has no ORDER BY, which row comes first is not defined.
          if(_cursor.moveToFirst()) {
            _result = new DynamicDeliverySelectModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpDataKey;
            _tmpDataKey = _cursor.getString(_cursorIndexOfDataKey);
            _result.setDataKey(_tmpDataKey);
            final String _tmpMapJson;
            _tmpMapJson = _cursor.getString(_cursorIndexOfMapJson);
            _result.setMapJson(_tmpMapJson);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
            final String _tmpKeyvalue;
            _tmpKeyvalue = _cursor.getString(_cursorIndexOfKeyvalue);
            _result.setKeyvalue(_tmpKeyvalue);
          } else {
            _result = null;
          }
          // As in getById, subscribers see an empty match as an error, so callers must handle
          // EmptyResultSetException to treat "not found" as a normal case.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
