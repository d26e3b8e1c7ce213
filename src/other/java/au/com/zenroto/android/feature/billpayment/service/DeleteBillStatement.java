/*
 * Gives Room a shared DELETE for one saved_bills row. The caller binds the _id to its single
 * placeholder before each execution.
 */
package au.com.zenroto.android.feature.billpayment.service;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteBillStatement extends SharedSQLiteStatement {
  public DeleteBillStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE from saved_bills where _id = ?";
    return _query;
  }
}
