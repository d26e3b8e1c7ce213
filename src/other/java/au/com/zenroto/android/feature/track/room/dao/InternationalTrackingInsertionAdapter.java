/*
 * Supplies the two-column insert used to write an InternationalTracking, keyed by articleId with
 * an optional href.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.InternationalTracking;

class InternationalTrackingInsertionAdapter extends EntityInsertionAdapter<InternationalTracking> {
  public InternationalTrackingInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR REPLACE means a second row with the same articleId replaces the first instead of failing.
    return "INSERT OR REPLACE INTO `InternationalTracking` (`articleId`,`href`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InternationalTracking value) {
    stmt.bindString(1, value.articleId);
    if (value.href == null) {
      stmt.bindNull(2);
    } else {
      // A null href is stored as SQL NULL rather than an empty string.
      stmt.bindString(2, value.href);
    }
  }
}
