/*
 * Stores order-status rows in a Room-managed SQLite table and reads them back as RxJava Singles.
 * Three adapters, built once in the constructor, bind a StatusOrderModelEntity's eight properties
 * to positional parameters for insert-or-replace, delete by id and a full-row update by id. Each
 * write method runs one adapter call inside a transaction on the shared database. The two queries
 * bind their argument immediately but reach the database only when the Single is subscribed,
 * rebuilding entities column by column from the cursor. The entity holds both a text companyId,
 * which getAll filters on, and a separate integer company_id column.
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

import com.zenrotia.data.db.orders.entity.StatusOrderModelEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatusOrderDao_Impl implements StatusOrderDao {
  // Every transaction and query in this class goes through this one database instance.
  private final RoomDatabase __db;

  // Both insert overloads reuse this adapter, so single and batch writes bind identically.
  private final EntityInsertionAdapter<StatusOrderModelEntity> __insertionAdapterOfStatusOrderModelEntity;

  private final EntityDeletionOrUpdateAdapter<StatusOrderModelEntity> __deletionAdapterOfStatusOrderModelEntity;

  private final EntityDeletionOrUpdateAdapter<StatusOrderModelEntity> __updateAdapterOfStatusOrderModelEntity;

  public StatusOrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatusOrderModelEntity = new EntityInsertionAdapter<StatusOrderModelEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that collides on a uniqueness constraint is replaced instead of failing, so
        // re-inserting a known status overwrites it.
        return "INSERT OR REPLACE INTO `StatusOrderModelEntity` (`id`,`companyId`,`company_id`,`title_plural`,`title`,`count`,`selectable`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusOrderModelEntity value) {
        // Positions 1 to 8 must match the column list above. id, company_id and count are
        // primitives bound straight as integers; the text properties are checked for null first so
        // a missing value is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        stmt.bindLong(3, value.getCompany_id());
        if (value.getTitle_plural() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle_plural());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        stmt.bindLong(6, value.getCount());
        final int _tmp;
        // SQLite has no boolean type, so selectable is stored as 1 or 0; the read side maps any
        // nonzero value back to true.
        _tmp = value.getSelectable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
      }
    };
    this.__deletionAdapterOfStatusOrderModelEntity = new EntityDeletionOrUpdateAdapter<StatusOrderModelEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; an entity with no stored row deletes nothing and raises no error.
        return "DELETE FROM `StatusOrderModelEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusOrderModelEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStatusOrderModelEntity = new EntityDeletionOrUpdateAdapter<StatusOrderModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which leaves setTransactionSuccessful
        // unreached in update and rolls back. SET and WHERE share the same id, so the key itself
        // never changes.
        return "UPDATE OR ABORT `StatusOrderModelEntity` SET `id` = ?,`companyId` = ?,`company_id` = ?,`title_plural` = ?,`title` = ?,`count` = ?,`selectable` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusOrderModelEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        stmt.bindLong(3, value.getCompany_id());
        if (value.getTitle_plural() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle_plural());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        stmt.bindLong(6, value.getCount());
        final int _tmp;
        _tmp = value.getSelectable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // The ninth parameter feeds the WHERE clause and repeats the id already bound at position
        // 1.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final StatusOrderModelEntity statusOrderModelEntity) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits in endTransaction only when setTransactionSuccessful ran; any
    // exception before that rolls back and reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatusOrderModelEntity.insert(statusOrderModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<StatusOrderModelEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in under one transaction, so one failing row undoes the whole batch; an
      // empty list writes nothing.
      __insertionAdapterOfStatusOrderModelEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StatusOrderModelEntity statusOrderModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count returned by handle is ignored.
      __deletionAdapterOfStatusOrderModelEntity.handle(statusOrderModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StatusOrderModelEntity statusOrderModelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id updates zero rows silently because the count from handle is not checked.
      __updateAdapterOfStatusOrderModelEntity.handle(statusOrderModelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<StatusOrderModelEntity>> getAll(final String companyId) {
    final String _sql = "SELECT * FROM StatusOrderModelEntity WHERE companyId = ?";
    // Taken from Room's query pool and handed back only in finalize, so the bound argument
    // survives repeated subscriptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Filters on the text companyId, not the integer company_id; a null argument binds NULL, which
    // never equals anything in SQL, so the result is an empty list.
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // The callable runs on each subscription, not here, so the caller's scheduler decides which
    // thread touches the database.
    return RxRoom.createSingle(new Callable<List<StatusOrderModelEntity>>() {
      @Override
      public List<StatusOrderModelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          // The _1 suffix keeps this index for the integer company_id column apart from the text
          // companyId one above it.
          final int _cursorIndexOfCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfTitlePlural = CursorUtil.getColumnIndexOrThrow(_cursor, "title_plural");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSelectable = CursorUtil.getColumnIndexOrThrow(_cursor, "selectable");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized to the row count; with no matching rows the Single emits an empty list rather
          // than failing.
          final List<StatusOrderModelEntity> _result = new ArrayList<StatusOrderModelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StatusOrderModelEntity _item;
            _item = new StatusOrderModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final int _tmpCompany_id;
            _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId_1);
            _item.setCompany_id(_tmpCompany_id);
            final String _tmpTitle_plural;
            _tmpTitle_plural = _cursor.getString(_cursorIndexOfTitlePlural);
            _item.setTitle_plural(_tmpTitle_plural);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item.setCount(_tmpCount);
            final boolean _tmpSelectable;
            final int _tmp;
            // Decodes the 1 or 0 written by the adapters; a NULL in this column also reads as 0
            // and so becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfSelectable);
            _tmpSelectable = _tmp != 0;
            _item.setSelectable(_tmpSelectable);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed column lookup.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the callable is collected, since further subscriptions
        // still need the bound id or companyId.
        _statement.release();
      }
    });
  }

  @Override
  public Single<StatusOrderModelEntity> getById(final long id) {
    final String _sql = "SELECT * FROM StatusOrderModelEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fixed at call time, so every subscription to this Single queries the same id.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<StatusOrderModelEntity>() {
      @Override
      public StatusOrderModelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfTitlePlural = CursorUtil.getColumnIndexOrThrow(_cursor, "title_plural");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfSelectable = CursorUtil.getColumnIndexOrThrow(_cursor, "selectable");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final StatusOrderModelEntity _result;
          // Only the first matching row is mapped; further rows with the same id are skipped.
          if(_cursor.moveToFirst()) {
            _result = new StatusOrderModelEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
            final int _tmpCompany_id;
            _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId_1);
            _result.setCompany_id(_tmpCompany_id);
            final String _tmpTitle_plural;
            _tmpTitle_plural = _cursor.getString(_cursorIndexOfTitlePlural);
            _result.setTitle_plural(_tmpTitle_plural);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result.setCount(_tmpCount);
            final boolean _tmpSelectable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelectable);
            _tmpSelectable = _tmp != 0;
            _result.setSelectable(_tmpSelectable);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
          } else {
            _result = null;
          }
          if (_result == null) {
            // No row for the id surfaces as an EmptyResultSetException error on the Single, never
            // as a null emission.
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
