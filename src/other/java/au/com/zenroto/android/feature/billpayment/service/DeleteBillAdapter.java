/*
 * Deletes one SavedBill row by primary key. createQuery has a single placeholder, and bind fills
 * it from the entity's id, so only _id decides which row matches.
 */
package au.com.zenroto.android.feature.billpayment.service;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.billpayment.model.SavedBill;

class DeleteBillAdapter extends EntityDeletionOrUpdateAdapter<SavedBill> {
  public DeleteBillAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `saved_bills` WHERE `_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, SavedBill value) {
    // Parameter indexes are 1-based, and index 1 is the query's only placeholder.
    stmt.bindLong(1, value.getId());
  }
}
