/*
 * Rewrites an existing saved_bills row from a SavedBill. bind fills the six column values and then
 * the id again for the WHERE clause, so the row is matched by its own _id.
 */
package au.com.zenroto.android.feature.billpayment.service;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.billpayment.model.SavedBill;

class UpdateBillAdapter extends EntityDeletionOrUpdateAdapter<SavedBill> {
  public UpdateBillAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation abort the statement rather than replace or ignore
    // rows.
    return "UPDATE OR ABORT `saved_bills` SET `_id` = ?,`biller_name` = ?,`bill_pay_code` = ?,`reference_number` = ?,`alias` = ?,`barcode` = ? WHERE `_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, SavedBill value) {
    stmt.bindLong(1, value.getId());
    if (value.getBillerName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getBillerName());
    }
    if (value.getBillpayCode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getBillpayCode());
    }
    if (value.getReferenceNumber() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getReferenceNumber());
    }
    if (value.getAlias() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getAlias());
    }
    if (value.getBarcode() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getBarcode());
    }
    // Position 7 is the WHERE _id. With id 9 the statement sets _id to 9 and matches row 9, so the
    // key is unchanged. An id with no row updates nothing.
    stmt.bindLong(7, value.getId());
  }
}
