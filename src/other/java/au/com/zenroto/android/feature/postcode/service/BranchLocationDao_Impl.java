/*
 * Reads branch_location rows through Room and turns each one into a BranchLocation, either for the
 * whole table or for the rows whose postcode or locality matches a LIKE pattern, sorted by
 * locality ascending in both cases. Both query methods follow the same path: they build and bind a
 * RoomSQLiteQuery, wrap the cursor read in a Callable, and hand that Callable, a fresh
 * CancellationSignal and the caller's Continuation to CoroutinesRoom. Inside the Callable, column
 * positions are taken once and each row is copied field by field, with SQL NULL kept as Java null.
 * The cursor and statement are freed in a finally block. The shared RoomDatabase is the only
 * state.
 */
package au.com.zenroto.android.feature.postcode.service;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import au.com.zenroto.android.feature.postcode.model.BranchLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BranchLocationDao_Impl implements BranchLocationDao {
  /**
   * This is the database every query runs against; the Callables read it when they execute, not
   * when they are created.
   */
  public final RoomDatabase __db;

  public BranchLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert, delete and update adapters are created but not kept
    new BranchLocationDao_Impl$1(__db);
    new BranchLocationDao_Impl$2(__db);
    new BranchLocationDao_Impl$3(__db);
  }

  /**
   * Follows the Kotlin suspend convention. The Continuation carries the caller's coroutine, and
   * the Object returned is either the finished list or a suspension marker, so Kotlin callers see
   * a List<BranchLocation>.
   */
  @Override
  public Object getAllBranchLocations(Continuation<? super List<BranchLocation>> continuation) {
    // With no WHERE clause, every row comes back. ORDER BY locality keeps the list alphabetical by
    // locality text, and rows whose locality is NULL come first, since SQLite sorts NULL before
    // any text in ascending order.
    final String _sql = "SELECT * from branch_location ORDER BY locality ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.b(__db, _cancellationSignal, new Callable<List<BranchLocation>>() {
      @Override
      public List<BranchLocation> call() throws Exception {
        // The cursor is opened only when call() runs, so nothing touches the database while the
        // Callable is merely being built.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // The fourteen positions held here are the only column positions used below, and the
          // reads for every row go through them.
          final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
          final int _cursorIndexOfPostcode = CursorUtil.b(_cursor, "postcode");
          final int _cursorIndexOfLocality = CursorUtil.b(_cursor, "locality");
          final int _cursorIndexOfState = CursorUtil.b(_cursor, "state");
          final int _cursorIndexOfComments = CursorUtil.b(_cursor, "comments");
          final int _cursorIndexOfDelivery = CursorUtil.b(_cursor, "delivery");
          final int _cursorIndexOfPresort = CursorUtil.b(_cursor, "presort");
          final int _cursorIndexOfParcelzone = CursorUtil.b(_cursor, "parcelzone");
          final int _cursorIndexOfBspnumber = CursorUtil.b(_cursor, "bspnumber");
          final int _cursorIndexOfBspname = CursorUtil.b(_cursor, "bspname");
          final int _cursorIndexOfCategory = CursorUtil.b(_cursor, "category");
          final int _cursorIndexOfLongitude = CursorUtil.b(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.b(_cursor, "latitude");
          final int _cursorIndexOfRevision = CursorUtil.b(_cursor, "revision");
          // The list is sized from the row count so it need not grow. An empty table leaves the
          // loop unrun and returns an empty list, never null.
          final List<BranchLocation> _result = new ArrayList<BranchLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BranchLocation _item;
            final int _tmpId;
            // id is the one column read without a null check, and it goes to the BranchLocation as
            // an int, while the adapters bind it as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPostcode;
            // Each text column is checked with isNull before getString so that SQL NULL reaches
            // the model as Java null; the remaining twelve text columns repeat this pattern.
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpDelivery;
            if (_cursor.isNull(_cursorIndexOfDelivery)) {
              _tmpDelivery = null;
            } else {
              _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
            }
            final String _tmpPresort;
            if (_cursor.isNull(_cursorIndexOfPresort)) {
              _tmpPresort = null;
            } else {
              _tmpPresort = _cursor.getString(_cursorIndexOfPresort);
            }
            final String _tmpParcelzone;
            if (_cursor.isNull(_cursorIndexOfParcelzone)) {
              _tmpParcelzone = null;
            } else {
              _tmpParcelzone = _cursor.getString(_cursorIndexOfParcelzone);
            }
            final String _tmpBspnumber;
            if (_cursor.isNull(_cursorIndexOfBspnumber)) {
              _tmpBspnumber = null;
            } else {
              _tmpBspnumber = _cursor.getString(_cursorIndexOfBspnumber);
            }
            final String _tmpBspname;
            if (_cursor.isNull(_cursorIndexOfBspname)) {
              _tmpBspname = null;
            } else {
              _tmpBspname = _cursor.getString(_cursorIndexOfBspname);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            // longitude and latitude come back as strings, matching how the insert and update
            // adapters bind them; no number parsing happens here.
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
            }
            // Arguments are positional, so the order from id through revision must match the
            // BranchLocation constructor. If it does not, values land in the wrong fields without
            // any error, since thirteen of the fourteen are Strings.
            _item = new BranchLocation(_tmpId,_tmpPostcode,_tmpLocality,_tmpState,_tmpComments,_tmpDelivery,_tmpPresort,_tmpParcelzone,_tmpBspnumber,_tmpBspname,_tmpCategory,_tmpLongitude,_tmpLatitude,_tmpRevision);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns rows whose postcode or locality matches searchStr as a SQL LIKE pattern, sorted by
   * locality, under the same suspend convention as getAllBranchLocations.
   */
  @Override
  public Object searchBranchLocations(final String searchStr,
      Continuation<? super List<BranchLocation>> continuation) {
    // LIKE takes searchStr as the whole pattern, so without wildcards it matches whole values
    // only: "3000" finds postcode 3000, while "30%" also finds 3001 and 3099. SQLite's LIKE
    // ignores case for ASCII letters by default, so "melb%" matches "Melbourne".
    final String _sql = "SELECT * from branch_location where postcode like ? OR locality like ? ORDER BY locality ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
    // The same string is bound to both placeholders. A row that matches on postcode, locality or
    // both is returned once, because the OR sits inside a single WHERE.
    int _argIndex = 1;
    _statement.bindString(_argIndex, searchStr);
    _argIndex = 2;
    _statement.bindString(_argIndex, searchStr);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.b(__db, _cancellationSignal, new Callable<List<BranchLocation>>() {
      @Override
      public List<BranchLocation> call() throws Exception {
        // Binding happened before the Callable was built, so the statement already holds searchStr
        // when the query runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
          final int _cursorIndexOfPostcode = CursorUtil.b(_cursor, "postcode");
          final int _cursorIndexOfLocality = CursorUtil.b(_cursor, "locality");
          final int _cursorIndexOfState = CursorUtil.b(_cursor, "state");
          final int _cursorIndexOfComments = CursorUtil.b(_cursor, "comments");
          final int _cursorIndexOfDelivery = CursorUtil.b(_cursor, "delivery");
          final int _cursorIndexOfPresort = CursorUtil.b(_cursor, "presort");
          final int _cursorIndexOfParcelzone = CursorUtil.b(_cursor, "parcelzone");
          final int _cursorIndexOfBspnumber = CursorUtil.b(_cursor, "bspnumber");
          final int _cursorIndexOfBspname = CursorUtil.b(_cursor, "bspname");
          final int _cursorIndexOfCategory = CursorUtil.b(_cursor, "category");
          final int _cursorIndexOfLongitude = CursorUtil.b(_cursor, "longitude");
          final int _cursorIndexOfLatitude = CursorUtil.b(_cursor, "latitude");
          final int _cursorIndexOfRevision = CursorUtil.b(_cursor, "revision");
          // Row mapping from here on is the same as in getAllBranchLocations, so a change to
          // BranchLocation's columns must be made in both methods and in the adapters.
          final List<BranchLocation> _result = new ArrayList<BranchLocation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BranchLocation _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPostcode;
            if (_cursor.isNull(_cursorIndexOfPostcode)) {
              _tmpPostcode = null;
            } else {
              _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
            }
            final String _tmpLocality;
            if (_cursor.isNull(_cursorIndexOfLocality)) {
              _tmpLocality = null;
            } else {
              _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpDelivery;
            if (_cursor.isNull(_cursorIndexOfDelivery)) {
              _tmpDelivery = null;
            } else {
              _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
            }
            final String _tmpPresort;
            if (_cursor.isNull(_cursorIndexOfPresort)) {
              _tmpPresort = null;
            } else {
              _tmpPresort = _cursor.getString(_cursorIndexOfPresort);
            }
            final String _tmpParcelzone;
            if (_cursor.isNull(_cursorIndexOfParcelzone)) {
              _tmpParcelzone = null;
            } else {
              _tmpParcelzone = _cursor.getString(_cursorIndexOfParcelzone);
            }
            final String _tmpBspnumber;
            if (_cursor.isNull(_cursorIndexOfBspnumber)) {
              _tmpBspnumber = null;
            } else {
              _tmpBspnumber = _cursor.getString(_cursorIndexOfBspnumber);
            }
            final String _tmpBspname;
            if (_cursor.isNull(_cursorIndexOfBspname)) {
              _tmpBspname = null;
            } else {
              _tmpBspname = _cursor.getString(_cursorIndexOfBspname);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpRevision;
            if (_cursor.isNull(_cursorIndexOfRevision)) {
              _tmpRevision = null;
            } else {
              _tmpRevision = _cursor.getString(_cursorIndexOfRevision);
            }
            _item = new BranchLocation(_tmpId,_tmpPostcode,_tmpLocality,_tmpState,_tmpComments,_tmpDelivery,_tmpPresort,_tmpParcelzone,_tmpBspnumber,_tmpBspname,_tmpCategory,_tmpLongitude,_tmpLatitude,_tmpRevision);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing here also covers the search path, including when no row matches
          // and the list is empty.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
