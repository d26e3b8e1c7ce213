/*
 * Supplies the statement that deletes an InternationalTracking row chosen by its articleId. bind
 * fills the single placeholder.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.InternationalTracking;

class InternationalTrackingDeletionAdapter extends EntityDeletionOrUpdateAdapter<InternationalTracking> {
  public InternationalTrackingDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `InternationalTracking` WHERE `articleId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InternationalTracking value) {
    // articleId is bound without a null branch, the same as in the insert and update adapters,
    // where it is the key.
    stmt.bindString(1, value.articleId);
  }
}
