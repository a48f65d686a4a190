/*
 * Stores and reads currency unit rows in an SQLite table through Room, mapping each row's
 * currencyId, name and value columns to a CurrencyUnitModelEntity. The constructor builds three
 * statement adapters on the shared database: insert-or-replace, delete by id and update by id.
 * Each write method runs one of them inside its own transaction. The two reads build their query
 * up front and wrap it in an RxJava Single through RxRoom, so the table is only read when the
 * Single is subscribed; each run opens a cursor, copies its columns into new entities and closes
 * the cursor.
 */
package com.zenrotia.data.db.product.dao;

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

import com.zenrotia.data.db.product.entity.CurrencyUnitModelEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CurrencyUnitDao_Impl implements CurrencyUnitDao {
  /**
   * Database shared by the three adapters and both queries; every write begins and ends its own
   * transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrencyUnitModelEntity> __insertionAdapterOfCurrencyUnitModelEntity;

  private final EntityDeletionOrUpdateAdapter<CurrencyUnitModelEntity> __deletionAdapterOfCurrencyUnitModelEntity;

  private final EntityDeletionOrUpdateAdapter<CurrencyUnitModelEntity> __updateAdapterOfCurrencyUnitModelEntity;

  public CurrencyUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means inserting an entity whose currencyId already exists overwrites that row
    // instead of failing on the key conflict.
    this.__insertionAdapterOfCurrencyUnitModelEntity = new EntityInsertionAdapter<CurrencyUnitModelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CurrencyUnitModelEntity` (`currencyId`,`name`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyUnitModelEntity value) {
        // Placeholders are 1-based and follow the column list in the query: 1 is currencyId, 2 is
        // name, 3 is value.
        stmt.bindLong(1, value.getCurrencyId());
        // A null name or value is bound through bindNull so the column is stored as SQL NULL
        // rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    // Rows are matched on currencyId alone; the name and value of the passed entity play no part
    // in the delete.
    this.__deletionAdapterOfCurrencyUnitModelEntity = new EntityDeletionOrUpdateAdapter<CurrencyUnitModelEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CurrencyUnitModelEntity` WHERE `currencyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyUnitModelEntity value) {
        stmt.bindLong(1, value.getCurrencyId());
      }
    };
    // OR ABORT makes a constraint conflict fail the statement, unlike the insert adapter, which
    // replaces the clashing row.
    this.__updateAdapterOfCurrencyUnitModelEntity = new EntityDeletionOrUpdateAdapter<CurrencyUnitModelEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CurrencyUnitModelEntity` SET `currencyId` = ?,`name` = ?,`value` = ? WHERE `currencyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyUnitModelEntity value) {
        stmt.bindLong(1, value.getCurrencyId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        // The fourth placeholder is the WHERE key and takes the same id as placeholder 1, so an
        // update never moves a row to a new key; an entity with currencyId 7 yields SET currencyId
        // = 7, ... WHERE currencyId = 7.
        stmt.bindLong(4, value.getCurrencyId());
      }
    };
  }

  @Override
  public void insert(final CurrencyUnitModelEntity currencyUnitModelEntity) {
    // After Room's transaction-state check, the steps run in a fixed order: begin, write, mark
    // successful, then end in finally. If the write throws, the transaction ends without being
    // marked and is rolled back instead of left open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyUnitModelEntity.insert(currencyUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CurrencyUnitModelEntity> currencyUnitModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any element rolls back
      // the rows already written; an empty list commits with no change.
      __insertionAdapterOfCurrencyUnitModelEntity.insert(currencyUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CurrencyUnitModelEntity currencyUnitModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is dropped, so deleting an id that is not in the
      // table ends quietly with no error.
      __deletionAdapterOfCurrencyUnitModelEntity.handle(currencyUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurrencyUnitModelEntity currencyUnitModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the entity's currencyId, the update changes nothing and the call still
      // returns normally.
      __updateAdapterOfCurrencyUnitModelEntity.handle(currencyUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CurrencyUnitModelEntity>> getAll() {
    // Rows come back sorted by name; in SQLite's ascending order, rows with a NULL name come
    // first.
    final String _sql = "SELECT * FROM CurrencyUnitModelEntity ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CurrencyUnitModelEntity>>() {
      @Override
      public List<CurrencyUnitModelEntity> call() throws Exception {
        // The query runs on whichever thread subscribes to the Single, once per subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list is sized from the row count; an empty table gives an empty list, not an
          // error.
          final List<CurrencyUnitModelEntity> _result = new ArrayList<CurrencyUnitModelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrencyUnitModelEntity _item;
            _item = new CurrencyUnitModelEntity();
            final long _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);
            _item.setCurrencyId(_tmpCurrencyId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, so every
      // subscription to the same Single reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CurrencyUnitModelEntity> getById(final long currencyId) {
    final String _sql = "SELECT * FROM CurrencyUnitModelEntity WHERE currencyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when getById is called, not at subscription, so every subscription queries
    // that same id.
    _statement.bindLong(_argIndex, currencyId);
    return RxRoom.createSingle(new Callable<CurrencyUnitModelEntity>() {
      @Override
      public CurrencyUnitModelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final CurrencyUnitModelEntity _result;
          // Only the first row is read; the WHERE on currencyId is expected to match at most one
          // row.
          if(_cursor.moveToFirst()) {
            _result = new CurrencyUnitModelEntity();
            final long _tmpCurrencyId;
            _tmpCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);
            _result.setCurrencyId(_tmpCurrencyId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
          } else {
            _result = null;
          }
          // A missing row surfaces as EmptyResultSetException through the Single's error path,
          // because a Single cannot emit null; callers must handle onError for unknown ids.
          if(_result == null) {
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
