/*
 * Supplies the UPDATE statement that rewrites the InternationalTracking row whose articleId
 * matches the object's. The new values come first and the key last.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.InternationalTracking;

class InternationalTrackingUpdateAdapter extends EntityDeletionOrUpdateAdapter<InternationalTracking> {
  public InternationalTrackingUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `InternationalTracking` SET `articleId` = ?,`href` = ? WHERE `articleId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InternationalTracking value) {
    stmt.bindString(1, value.articleId);
    if (value.href == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.href);
    }
    // Placeholder 3 is the WHERE key; it is bound from the same articleId as placeholder 1, so
    // only href can change.
    stmt.bindString(3, value.articleId);
  }
}
