/*
 * Stores and reads MediaPlay rows in the media_plays table through Room. The constructor builds
 * the insert adapter and the shared delete statement once, and insert and deleteAll reuse them;
 * getAll takes a pooled query on each call. Each write runs in its own transaction, which commits
 * only if the statement returns without throwing. Every pooled statement or cursor is handed back
 * in a finally block.
 */
package com.qualarel.zumba.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualarel.zumba.database.entity.MediaPlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements FenmeLioDbDao over the media_plays table. Every method blocks the caller and fails
 * its assertion if called inside a suspending transaction.
 */
public final class FenmeLioDbDao_Impl implements FenmeLioDbDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MediaPlay> __insertionAdapterOfMediaPlay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FenmeLioDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaPlay = new EntityInsertionAdapter<MediaPlay>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and stop the statement. nullif turns an id of
        // 0 into NULL, so an unsaved MediaPlay with id 0 does not write 0 as its key. Placeholders
        // 1 to 6 follow the column list in this order.
        return "INSERT OR ABORT INTO `media_plays` (`id`,`media_id`,`device_token`,`country`,`play_time`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaPlay value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string column is bound with bindNull
        // instead; index 2 must keep matching media_id in the query.
        if (value.getMediaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMediaId());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceToken());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        stmt.bindLong(5, value.getPlayTime());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media_plays";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MediaPlay mediaPlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaPlay.insert(mediaPlay);
      // Success is marked only after the insert returns, so a conflict that throws leaves it
      // unmarked and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Gives the number of rows the DELETE removed, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released after the transaction ends, whether or not the delete
      // threw, so the next deleteAll can acquire it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MediaPlay> getAll() {
    final String _sql = "SELECT * FROM media_plays";
    // The query takes no bind arguments, hence 0; the pooled object is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the row count, so an empty table yields an empty list rather than
      // null.
      final List<MediaPlay> _result = new ArrayList<MediaPlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaPlay _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        final String _tmpDeviceToken;
        _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final long _tmpPlayTime;
        _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item = new MediaPlay(_tmpId,_tmpMediaId,_tmpDeviceToken,_tmpCountry,_tmpPlayTime,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
