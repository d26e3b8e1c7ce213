/*
 * Deletes the ArticleInfo row whose articleId equals that of the passed object. That id is the
 * only value bound into the statement's one argument slot, and the other fields play no part.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ArticleInfo;

class ArticleInfoDeletionAdapter extends EntityDeletionOrUpdateAdapter<ArticleInfo> {
  public ArticleInfoDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `ArticleInfo` WHERE `articleId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ArticleInfo value) {
    statement.bindString(1, value.articleId);
  }
}
