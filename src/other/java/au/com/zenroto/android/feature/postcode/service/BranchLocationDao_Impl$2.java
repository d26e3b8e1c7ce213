/*
 * Deletes a branch_location row by id: bind puts the model's id into the single placeholder, and
 * all other fields are ignored.
 */
package au.com.zenroto.android.feature.postcode.service;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.postcode.model.BranchLocation;

class BranchLocationDao_Impl$2 extends EntityDeletionOrUpdateAdapter<BranchLocation> {
  public BranchLocationDao_Impl$2(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `branch_location` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BranchLocation value) {
    // A model whose id matches no row deletes nothing.
    stmt.bindLong(1, value.getId());
  }
}
