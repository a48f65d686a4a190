/*
 * Stores client records in a Room-managed SQLite table and reads them back as RxJava Singles. The
 * constructor builds three statement adapters, for insert-or-replace, delete and full-row update,
 * each mapping a ClientModelEntity's nine properties to positional SQL parameters. Every write
 * method wraps one adapter call in a transaction on the shared database. The two reads bind their
 * argument at once but query only when the returned Single is subscribed, rebuilding entities from
 * cursor columns looked up by name.
 */
package com.zenrotia.data.db.clients.dao;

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

import com.zenrotia.data.db.clients.entity.ClientModelEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientDao_Impl implements ClientDao {
  // The single database that every adapter and query in this class runs against: writes open their
  // transactions on it and reads pass it to DBUtil.query.
  private final RoomDatabase __db;

  // Shared by both insert overloads, so the single-entity and list paths always write the same
  // columns in the same order.
  private final EntityInsertionAdapter<ClientModelEntity> __insertionAdapterOfClientModelEntity;

  // Deletes by clientId alone, so every other property of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<ClientModelEntity> __deletionAdapterOfClientModelEntity;

  // Overwrites all nine columns of the row whose clientId equals the entity's own clientId.
  private final EntityDeletionOrUpdateAdapter<ClientModelEntity> __updateAdapterOfClientModelEntity;

  public ClientDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientModelEntity = new EntityInsertionAdapter<ClientModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a uniqueness constraint be replaced rather than
        // raising an error, so inserting a client that already exists overwrites the stored one.
        return "INSERT OR REPLACE INTO `ClientModelEntity` (`clientId`,`companyId`,`comment`,`name`,`ordersCount`,`phone`,`email`,`skype`,`totalPayout`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientModelEntity value) {
        // Parameter positions 1 to 9 follow the column list in the SQL above, so reordering one
        // without the other stores values in the wrong columns. clientId and ordersCount are
        // primitives bound directly, while each String property may be null and is bound as SQL
        // NULL instead of going to bindString.
        stmt.bindLong(1, value.getClientId());
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getOrdersCount());
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSkype());
        }
        if (value.getTotalPayout() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalPayout());
        }
      }
    };
    this.__deletionAdapterOfClientModelEntity = new EntityDeletionOrUpdateAdapter<ClientModelEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; if no row has that clientId, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `ClientModelEntity` WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientModelEntity value) {
        stmt.bindLong(1, value.getClientId());
      }
    };
    this.__updateAdapterOfClientModelEntity = new EntityDeletionOrUpdateAdapter<ClientModelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception, which skips
        // setTransactionSuccessful in update and so rolls the transaction back. Because SET and
        // WHERE take the same clientId, a row never moves to a new key, and a clientId with no row
        // changes nothing.
        return "UPDATE OR ABORT `ClientModelEntity` SET `clientId` = ?,`companyId` = ?,`comment` = ?,`name` = ?,`ordersCount` = ?,`phone` = ?,`email` = ?,`skype` = ?,`totalPayout` = ? WHERE `clientId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientModelEntity value) {
        stmt.bindLong(1, value.getClientId());
        if (value.getCompanyId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompanyId());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getOrdersCount());
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getSkype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSkype());
        }
        if (value.getTotalPayout() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalPayout());
        }
        // The tenth parameter is the WHERE clause's key, bound after the nine SET values and read
        // from the same getter as position 1.
        stmt.bindLong(10, value.getClientId());
      }
    };
  }

  @Override
  public void insert(final ClientModelEntity clientModel) {
    // Room's guard that rejects this blocking write while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached, so
    // an exception from the adapter rolls the write back and still propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClientModelEntity.insert(clientModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ClientModelEntity> clientModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written element by element inside one transaction, so a failure partway also
      // undoes every earlier element; an empty list commits nothing.
      __insertionAdapterOfClientModelEntity.insert(clientModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ClientModelEntity clientModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfClientModelEntity.handle(clientModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ClientModelEntity clientModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped, so callers cannot tell whether a matching client
      // existed.
      __updateAdapterOfClientModelEntity.handle(clientModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ClientModelEntity>> getAll(final String companyId) {
    final String _sql = "SELECT * FROM ClientModelEntity WHERE companyId = ?";
    // The statement comes from Room's shared query pool and is returned only in finalize below,
    // not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null companyId binds SQL NULL, and companyId = NULL is never true, so that case yields an
    // empty list rather than clients without a company.
    if (companyId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyId);
    }
    // createSingle defers the callable until subscription, so the query runs on the subscriber's
    // scheduler and runs again against the same bound statement on each subscription.
    return RxRoom.createSingle(new Callable<List<ClientModelEntity>>() {
      @Override
      public List<ClientModelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per run, not per row; a missing column throws here
          // before any row is read.
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
          final int _cursorIndexOfTotalPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPayout");
          // Sized from the row count so the list need not grow while filling; zero rows gives an
          // empty list, not an error.
          final List<ClientModelEntity> _result = new ArrayList<ClientModelEntity>(_cursor.getCount());
          // Each row becomes a new entity; a NULL text column comes back as null from getString,
          // while a NULL in clientId or ordersCount reads as 0.
          while (_cursor.moveToNext()) {
            final ClientModelEntity _item;
            _item = new ClientModelEntity();
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _item.setClientId(_tmpClientId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _item.setCompanyId(_tmpCompanyId);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _item.setComment(_tmpComment);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            _item.setOrdersCount(_tmpOrdersCount);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpSkype;
            _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
            _item.setSkype(_tmpSkype);
            final String _tmpTotalPayout;
            _tmpTotalPayout = _cursor.getString(_cursorIndexOfTotalPayout);
            _item.setTotalPayout(_tmpTotalPayout);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement must outlive any one subscription, so it goes back to the pool only
        // when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<ClientModelEntity> getById(final long id) {
    final String _sql = "SELECT * FROM ClientModelEntity WHERE clientId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every later subscription to this Single looks up the same clientId.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<ClientModelEntity>() {
      @Override
      public ClientModelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSkype = CursorUtil.getColumnIndexOrThrow(_cursor, "skype");
          final int _cursorIndexOfTotalPayout = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPayout");
          final ClientModelEntity _result;
          // Only the first row is mapped; any further rows with the same clientId are ignored.
          if(_cursor.moveToFirst()) {
            _result = new ClientModelEntity();
            final long _tmpClientId;
            _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            _result.setClientId(_tmpClientId);
            final String _tmpCompanyId;
            _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            _result.setCompanyId(_tmpCompanyId);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            _result.setComment(_tmpComment);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            _result.setOrdersCount(_tmpOrdersCount);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpSkype;
            _tmpSkype = _cursor.getString(_cursorIndexOfSkype);
            _result.setSkype(_tmpSkype);
            final String _tmpTotalPayout;
            _tmpTotalPayout = _cursor.getString(_cursorIndexOfTotalPayout);
            _result.setTotalPayout(_tmpTotalPayout);
          } else {
            _result = null;
          }
          if (_result == null) {
            // An empty result becomes EmptyResultSetException, which the Single delivers as an
            // error instead of emitting null; the message carries the SQL text.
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
