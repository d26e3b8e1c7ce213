/*
 * Supplies the statement that deletes a Merchant row by its numeric id, with bind filling the
 * single placeholder.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Merchant;

class MerchantDeletionAdapter extends EntityDeletionOrUpdateAdapter<Merchant> {
  public MerchantDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Merchant` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Merchant value) {
    // The id is bound as a 64-bit integer, as in the insert and update queries.
    stmt.bindLong(1, value.id);
  }
}
