/*
 * Implements PayBillDao over a Room database for the saved_bills table. insert writes one
 * SavedBill synchronously through the insertion adapter. deleteBill, loadAllBills and findByCode
 * take a Kotlin Continuation and hand a Callable to CoroutinesRoom, so the SQL work runs inside
 * that Callable. Both queries use the same cursor-to-SavedBill mapping. The single shared delete
 * statement is acquired on each call and released in a finally block, which lets one compiled
 * statement serve every delete.
 */
package au.com.zenroto.android.feature.billpayment.service;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.billpayment.model.SavedBill;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PayBillDao_Impl implements PayBillDao {
  public final RoomDatabase __db;

  // Issues INSERT OR REPLACE, so inserting a SavedBill whose _id already exists overwrites that
  // row.
  public final EntityInsertionAdapter<SavedBill> __insertionAdapterOfSavedBill;

  // Reusable DELETE-by-id statement. Each use must be bracketed by acquire and release.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBill;

  public PayBillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedBill = new SavedBillInsertionAdapter(__db);
    new DeleteBillAdapter(__db);
    new UpdateBillAdapter(__db);
    this.__preparedStmtOfDeleteBill = new DeleteBillStatement(__db);
    new DeleteAllBillsStatement(__db);
  }

  @Override
  public void insert(final SavedBill savedBill) {
    __db.f();
    __db.g();
    // The insert runs between g() and o(). u() is reached only when the adapter returns normally,
    // while o() sits in finally and runs even if the insert throws.
    try {
      // An id of 0 is bound through nullif as NULL, so SQLite assigns a new _id. A nonzero id such
      // as 5 replaces row 5 instead.
      __insertionAdapterOfSavedBill.insert(savedBill);
      __db.u();
    } finally {
      __db.o();
    }
  }

  @Override
  public Object deleteBill(final int id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The outer finally returns this statement with release even if execution throws, so later
        // deletes can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBill.acquire();
        // The id goes to placeholder 1. For example, id 7 runs DELETE from saved_bills where _id =
        // 7.
        _stmt.bindLong(1, id);
        try {
          __db.g();
          try {
            // runs the delete statement
            _stmt.z();
            // u() runs only after a successful execution. The inner finally calls o() in either
            // case, and it does so before the statement is released.
            __db.u();
            return Unit.INSTANCE;
          } finally {
            __db.o();
          }
        } finally {
          __preparedStmtOfDeleteBill.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadAllBills(final Continuation<? super List<SavedBill>> continuation) {
    // Ordering in SQL hands callers a list sorted by biller_name. The query has no bind
    // parameters.
    final String _sql = "SELECT * from saved_bills ORDER BY biller_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.b(__db, _cancellationSignal, new Callable<List<SavedBill>>() {
      @Override
      public List<SavedBill> call() throws Exception {
        // The finally below closes the cursor and releases the query object, so an exception while
        // mapping rows leaks neither.
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop, rather than for every
          // row.
          final int _cursorIndexOfId = CursorUtil.b(_cursor, "_id");
          final int _cursorIndexOfBillerName = CursorUtil.b(_cursor, "biller_name");
          final int _cursorIndexOfBillpayCode = CursorUtil.b(_cursor, "bill_pay_code");
          final int _cursorIndexOfReferenceNumber = CursorUtil.b(_cursor, "reference_number");
          final int _cursorIndexOfAlias = CursorUtil.b(_cursor, "alias");
          final int _cursorIndexOfBarcode = CursorUtil.b(_cursor, "barcode");
          // Presized to the row count. With no rows the loop is skipped and an empty list, not
          // null, is returned.
          final List<SavedBill> _result = new ArrayList<SavedBill>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedBill _item;
            final int _tmpId;
            // _id is read directly with no isNull check, unlike the text columns below.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillerName;
            // Each text column is checked with isNull first, and its field stays null when the
            // column holds SQL NULL.
            if (_cursor.isNull(_cursorIndexOfBillerName)) {
              _tmpBillerName = null;
            } else {
              _tmpBillerName = _cursor.getString(_cursorIndexOfBillerName);
            }
            final String _tmpBillpayCode;
            if (_cursor.isNull(_cursorIndexOfBillpayCode)) {
              _tmpBillpayCode = null;
            } else {
              _tmpBillpayCode = _cursor.getString(_cursorIndexOfBillpayCode);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            // Argument order must match SavedBill's constructor: id, biller name, billpay code,
            // reference number, alias, barcode.
            _item = new SavedBill(_tmpId,_tmpBillerName,_tmpBillpayCode,_tmpReferenceNumber,_tmpAlias,_tmpBarcode);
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

  // Returns every row whose billpay code and reference number both match exactly. An empty list
  // means no such bill is saved.
  @Override
  public Object findByCode(final String code, final String reference,
      final Continuation<? super List<SavedBill>> continuation) {
    final String _sql = "SELECT * from saved_bills where bill_pay_code = ? and reference_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
    // Code and reference are bound as strings at positions 1 and 2, in the order they appear in
    // the WHERE clause.
    _statement.bindString(1, code);
    _statement.bindString(2, reference);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.b(__db, _cancellationSignal, new Callable<List<SavedBill>>() {
      @Override
      public List<SavedBill> call() throws Exception {
        // The row mapping below repeats loadAllBills exactly, so a change to SavedBill's columns
        // must be made in both places.
        Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.b(_cursor, "_id");
          final int _cursorIndexOfBillerName = CursorUtil.b(_cursor, "biller_name");
          final int _cursorIndexOfBillpayCode = CursorUtil.b(_cursor, "bill_pay_code");
          final int _cursorIndexOfReferenceNumber = CursorUtil.b(_cursor, "reference_number");
          final int _cursorIndexOfAlias = CursorUtil.b(_cursor, "alias");
          final int _cursorIndexOfBarcode = CursorUtil.b(_cursor, "barcode");
          final List<SavedBill> _result = new ArrayList<SavedBill>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SavedBill _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBillerName;
            if (_cursor.isNull(_cursorIndexOfBillerName)) {
              _tmpBillerName = null;
            } else {
              _tmpBillerName = _cursor.getString(_cursorIndexOfBillerName);
            }
            final String _tmpBillpayCode;
            if (_cursor.isNull(_cursorIndexOfBillpayCode)) {
              _tmpBillpayCode = null;
            } else {
              _tmpBillpayCode = _cursor.getString(_cursorIndexOfBillpayCode);
            }
            final String _tmpReferenceNumber;
            if (_cursor.isNull(_cursorIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null;
            } else {
              _tmpReferenceNumber = _cursor.getString(_cursorIndexOfReferenceNumber);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpBarcode;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmpBarcode = null;
            } else {
              _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
            }
            _item = new SavedBill(_tmpId,_tmpBillerName,_tmpBillpayCode,_tmpReferenceNumber,_tmpAlias,_tmpBarcode);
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

}
