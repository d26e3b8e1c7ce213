/*
 * Supplies the statement that deletes one FromAddress row by its externalId, with bind filling the
 * single placeholder from the object.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.FromAddress;

class FromAddressDeletionAdapter extends EntityDeletionOrUpdateAdapter<FromAddress> {
  public FromAddressDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `FromAddress` WHERE `externalId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, FromAddress value) {
    // The key is bound with no null branch, unlike the optional text fields in the insert and
    // update adapters.
    stmt.bindString(1, value.externalId);
  }
}
