/*
 * Writes a SavedBill into saved_bills. createQuery gives an INSERT OR REPLACE with six
 * placeholders, and bind fills them from the entity's fields in the same order as the column list.
 */
package au.com.zenroto.android.feature.billpayment.service;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.billpayment.model.SavedBill;

class SavedBillInsertionAdapter extends EntityInsertionAdapter<SavedBill> {
  public SavedBillInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new _id. A nonzero id such as 5
    // replaces any existing row 5 instead of failing on the duplicate key.
    return "INSERT OR REPLACE INTO `saved_bills` (`_id`,`biller_name`,`bill_pay_code`,`reference_number`,`alias`,`barcode`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, SavedBill value) {
    stmt.bindLong(1, value.getId());
    // A missing text field is bound as SQL NULL with bindNull. Positions 2 to 6 follow the column
    // list in createQuery.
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
  }
}
