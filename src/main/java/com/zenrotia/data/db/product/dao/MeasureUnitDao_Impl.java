/*
 * Keeps the measure unit table in SQLite through Room, converting between its rows and
 * MeasureUnitModelEntity objects keyed by measureId. Three statement adapters built once in the
 * constructor carry the writes: insert-or-replace, delete by id and update by id. Each write
 * method wraps its adapter call in a transaction that commits only if the call returns. Reads come
 * back as RxJava Singles whose prepared query runs only on subscription and is turned into fresh
 * entities from a cursor that is always closed afterwards.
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

import com.zenrotia.data.db.product.entity.MeasureUnitModelEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MeasureUnitDao_Impl implements MeasureUnitDao {
  /**
   * Single database handle used by every adapter and query; each write opens and closes its own
   * transaction here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MeasureUnitModelEntity> __insertionAdapterOfMeasureUnitModelEntity;

  private final EntityDeletionOrUpdateAdapter<MeasureUnitModelEntity> __deletionAdapterOfMeasureUnitModelEntity;

  private final EntityDeletionOrUpdateAdapter<MeasureUnitModelEntity> __updateAdapterOfMeasureUnitModelEntity;

  public MeasureUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, inserting an entity with an existing measureId replaces the stored
    // row rather than raising a conflict.
    this.__insertionAdapterOfMeasureUnitModelEntity = new EntityInsertionAdapter<MeasureUnitModelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MeasureUnitModelEntity` (`measureId`,`name`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasureUnitModelEntity value) {
        // Binding order matches the column list: index 1 measureId, 2 name, 3 value, all 1-based.
        stmt.bindLong(1, value.getMeasureId());
        // A null name or value is bound via bindNull and saved as SQL NULL.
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
    // The delete matches on measureId only; the entity's other fields are ignored.
    this.__deletionAdapterOfMeasureUnitModelEntity = new EntityDeletionOrUpdateAdapter<MeasureUnitModelEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MeasureUnitModelEntity` WHERE `measureId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasureUnitModelEntity value) {
        stmt.bindLong(1, value.getMeasureId());
      }
    };
    // OR ABORT makes a conflicting update fail the statement instead of replacing other rows.
    this.__updateAdapterOfMeasureUnitModelEntity = new EntityDeletionOrUpdateAdapter<MeasureUnitModelEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MeasureUnitModelEntity` SET `measureId` = ?,`name` = ?,`value` = ? WHERE `measureId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasureUnitModelEntity value) {
        stmt.bindLong(1, value.getMeasureId());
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
        // Slot 4 is the WHERE key and gets the same id as slot 1, so the key column is rewritten
        // to its own value; measureId 3 gives SET measureId = 3, ... WHERE measureId = 3.
        stmt.bindLong(4, value.getMeasureId());
      }
    };
  }

  @Override
  public void insert(final MeasureUnitModelEntity measureUnitModelEntity) {
    // Room's transaction-state check runs first. The finally block then ends the transaction on
    // every path, and only a write that returned normally is marked successful and committed; a
    // thrown write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasureUnitModelEntity.insert(measureUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<MeasureUnitModelEntity> measureUnitModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in under one transaction, so a failure partway undoes the earlier inserts;
      // an empty list makes no change.
      __insertionAdapterOfMeasureUnitModelEntity.insert(measureUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MeasureUnitModelEntity measureUnitModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were deleted, but the count is not returned, so an unknown
      // measureId is silently a no-op.
      __deletionAdapterOfMeasureUnitModelEntity.handle(measureUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MeasureUnitModelEntity measureUnitModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With no row matching the measureId, nothing is written and no error is raised.
      __updateAdapterOfMeasureUnitModelEntity.handle(measureUnitModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<MeasureUnitModelEntity>> getAll() {
    // Ordered by name ascending; SQLite places NULL names before any text.
    final String _sql = "SELECT * FROM MeasureUnitModelEntity ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<MeasureUnitModelEntity>>() {
      @Override
      public List<MeasureUnitModelEntity> call() throws Exception {
        // The query executes on the subscribing thread and again on every new subscription.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMeasureId = CursorUtil.getColumnIndexOrThrow(_cursor, "measureId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // Capacity comes from the cursor's row count; with no rows the Single emits an empty
          // list.
          final List<MeasureUnitModelEntity> _result = new ArrayList<MeasureUnitModelEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasureUnitModelEntity _item;
            _item = new MeasureUnitModelEntity();
            final long _tmpMeasureId;
            _tmpMeasureId = _cursor.getLong(_cursorIndexOfMeasureId);
            _item.setMeasureId(_tmpMeasureId);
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

      // Releasing only at garbage collection keeps the statement usable for repeat subscriptions
      // to the same Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<MeasureUnitModelEntity> getById(final long measureId) {
    final String _sql = "SELECT * FROM MeasureUnitModelEntity WHERE measureId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id argument is bound once here, before the Single exists, so later subscriptions cannot
    // change it.
    _statement.bindLong(_argIndex, measureId);
    return RxRoom.createSingle(new Callable<MeasureUnitModelEntity>() {
      @Override
      public MeasureUnitModelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMeasureId = CursorUtil.getColumnIndexOrThrow(_cursor, "measureId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final MeasureUnitModelEntity _result;
          // Only the first row is mapped, since a WHERE on measureId should match one row at most.
          if(_cursor.moveToFirst()) {
            _result = new MeasureUnitModelEntity();
            final long _tmpMeasureId;
            _tmpMeasureId = _cursor.getLong(_cursorIndexOfMeasureId);
            _result.setMeasureId(_tmpMeasureId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
          } else {
            _result = null;
          }
          // With no matching row the Single fails with EmptyResultSetException, whose message
          // includes the SQL, rather than emitting a null entity.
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
