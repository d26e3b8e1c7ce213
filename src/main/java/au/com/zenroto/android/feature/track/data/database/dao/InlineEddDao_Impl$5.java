/*
 * Runs a select on inline_edd that the DAO has already bound and turns its first row into an
 * InlineEddEntity, or into null when no row matches. The callable only reads and then closes the
 * cursor, and it hands the query back when it is finalized.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity;

import java.util.concurrent.Callable;

class InlineEddDao_Impl$5 implements Callable {
  public final InlineEddDao_Impl dao;
  public final RoomSQLiteQuery statement;

  public InlineEddDao_Impl$5(InlineEddDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final Object call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false);
    try {
      // Each column index is looked up by name once, before any read; a missing column throws
      // rather than reading the wrong column.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignment_id");
      int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "to_postcode");
      int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "from_date");
      int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "to_date");
      InlineEddEntity _result = null;
      // Only the first row is read, so further rows for the same consignment are ignored, and an
      // empty cursor leaves _result null.
      if (_cursor.moveToFirst()) {
        int _tmpId = _cursor.getInt(_cursorIndexOfId);
        String _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
        // Nullable columns are checked with isNull before they are read; the consignment id is
        // read directly.
        String _tmpPostCode = _cursor.isNull(_cursorIndexOfPostCode) ? null : _cursor.getString(_cursorIndexOfPostCode);
        String _tmpFromDate = _cursor.isNull(_cursorIndexOfFromDate) ? null : _cursor.getString(_cursorIndexOfFromDate);
        String _tmpToDate = _cursor.isNull(_cursorIndexOfToDate) ? null : _cursor.getString(_cursorIndexOfToDate);
        _result = new InlineEddEntity(_tmpId, _tmpConsignmentId, _tmpPostCode, _tmpFromDate, _tmpToDate);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup throws.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // Gives the query taken from RoomSQLiteQuery.acquire back to Room's pool.
    this.statement.release();
  }
}
