/*
 * Updates href on the InternationalTracking row picked by articleId, and also sets articleId to
 * the same value.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity;

class InternationalTrackingDao_Impl$3 extends EntityDeletionOrUpdateAdapter<InternationalTrackingEntity> {
  public InternationalTrackingDao_Impl$3(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT fails the statement and undoes its changes on a constraint violation; an unknown
    // articleId updates no rows.
    return "UPDATE OR ABORT `InternationalTracking` SET `articleId` = ?,`href` = ? WHERE `articleId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InternationalTrackingEntity value) {
    stmt.bindString(1, value.getArticleId());
    if (value.getHref() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getHref());
    }
    // Parameter 3 repeats parameter 1 for the WHERE clause, so for article A the statement sets
    // articleId = A where articleId = A.
    stmt.bindString(3, value.getArticleId());
  }
}
