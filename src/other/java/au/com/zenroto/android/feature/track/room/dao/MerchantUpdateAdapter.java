/*
 * Supplies the UPDATE statement that rewrites every column of the Merchant row whose id matches
 * the object's. The SET values are bound first and the key last.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Merchant;

class MerchantUpdateAdapter extends EntityDeletionOrUpdateAdapter<Merchant> {
  public MerchantUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // No nullif here, so id 0 is matched literally. OR ABORT undoes only this statement on a
    // constraint violation.
    return "UPDATE OR ABORT `Merchant` SET `id` = ?,`articleId` = ?,`consignmentId` = ?,`apcn` = ?,`logoUrl` = ?,`displayName` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Merchant value) {
    stmt.bindLong(1, value.id);
    if (value.articleId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.articleId);
    }
    if (value.consignmentId == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.consignmentId);
    }
    if (value.apcn == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.apcn);
    }
    if (value.logoUrl == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.logoUrl);
    }
    if (value.displayName == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.displayName);
    }
    // Placeholder 7 is the WHERE key; it repeats the id bound at placeholder 1, so the row keeps
    // its id.
    stmt.bindLong(7, value.id);
  }
}
