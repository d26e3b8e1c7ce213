/*
 * Binds an InternationalTrackingEntity to an insert-or-replace keyed by articleId, storing href as
 * NULL when it is absent.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity;

class InternationalTrackingDao_Impl$1 extends EntityInsertionAdapter<InternationalTrackingEntity> {
  public InternationalTrackingDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // There is no nullif here: articleId is stored as given, and OR REPLACE overwrites a row that
    // clashes with it.
    return "INSERT OR REPLACE INTO `InternationalTracking` (`articleId`,`href`) VALUES (?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InternationalTrackingEntity value) {
    // articleId has no bindNull branch, so it must be non-null.
    stmt.bindString(1, value.getArticleId());
    if (value.getHref() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getHref());
    }
  }
}
