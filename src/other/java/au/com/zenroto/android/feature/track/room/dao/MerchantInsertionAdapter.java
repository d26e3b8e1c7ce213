/*
 * Supplies the INSERT OR REPLACE statement and binding for a Merchant. The six placeholders are
 * filled in query order, and every field except id may be NULL.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Merchant;

class MerchantInsertionAdapter extends EntityInsertionAdapter<Merchant> {
  public MerchantInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns id 0 into NULL so that SQLite chooses the key. Any other id, for example
    // 12, is inserted as given and replaces a stored row with id 12.
    return "INSERT OR REPLACE INTO `Merchant` (`id`,`articleId`,`consignmentId`,`apcn`,`logoUrl`,`displayName`) VALUES (nullif(?, 0),?,?,?,?,?)";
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
    // A null logoUrl or displayName is stored as SQL NULL, not as empty text.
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
  }
}
