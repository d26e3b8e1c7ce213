/*
 * Deletes the InternationalTracking row whose articleId matches the entity's; href plays no part.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity;

class InternationalTrackingDao_Impl$2 extends EntityDeletionOrUpdateAdapter<InternationalTrackingEntity> {
  public InternationalTrackingDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `InternationalTracking` WHERE `articleId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InternationalTrackingEntity value) {
    // articleId is bound with no null check, so the entity must carry one.
    stmt.bindString(1, value.getArticleId());
  }
}
