/*
 * Gives Room's shared-statement mechanism an unfiltered DELETE, which empties the whole
 * saved_bills table when executed.
 */
package au.com.zenroto.android.feature.billpayment.service;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllBillsStatement extends SharedSQLiteStatement {
  public DeleteAllBillsStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE from saved_bills";
    return _query;
  }
}
