/*
 * Updates the ArticleInfo row found by articleId, overwriting all three columns with the passed
 * object's values. UPDATE OR ABORT makes a constraint conflict abort the statement and undo its
 * changes, and an id with no row leaves the table unchanged.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ArticleInfo;

class ArticleInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<ArticleInfo> {
  public ArticleInfoUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `ArticleInfo` SET `articleId` = ?,`accessCode` = ?,`consignmentId` = ? WHERE `articleId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ArticleInfo value) {
    statement.bindString(1, value.articleId);
    if (value.accessCode == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.accessCode);
    }
    if (value.consignmentId == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.consignmentId);
    }
    // Slot 4 is the WHERE key and repeats slot 1, so the matched row keeps the same articleId.
    statement.bindString(4, value.articleId);
  }
}
