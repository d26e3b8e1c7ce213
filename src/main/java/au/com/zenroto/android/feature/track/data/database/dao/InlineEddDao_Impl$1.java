/*
 * Binds an InlineEddEntity to an insert-or-replace into inline_edd, one placeholder per column in
 * the order id, consignment id, postcode, from date, to date.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity;

class InlineEddDao_Impl$1 extends EntityInsertionAdapter<InlineEddEntity> {
  public InlineEddDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a bound id of 0 into NULL, so SQLite assigns a new rowid if id is an INTEGER
    // PRIMARY KEY; an id of 5 is stored as 5. OR REPLACE first deletes any row that clashes on a
    // unique key.
    return "INSERT OR REPLACE INTO `inline_edd` (`id`,`consignment_id`,`to_postcode`,`from_date`,`to_date`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InlineEddEntity value) {
    stmt.bindLong(1, value.getId());
    // Consignment id has no bindNull branch, so it must be non-null.
    stmt.bindString(2, value.getConsignmentId());
    if (value.getPostCode() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getPostCode());
    }
    if (value.getFromDate() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getFromDate());
    }
    if (value.getToDate() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getToDate());
    }
  }
}
