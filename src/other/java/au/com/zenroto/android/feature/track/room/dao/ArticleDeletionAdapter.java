/*
 * Deletes the one Article row chosen by its articleId. bind fills the single argument slot with
 * that id, so no other field of the passed Article affects which row is removed.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Article;

class ArticleDeletionAdapter extends EntityDeletionOrUpdateAdapter<Article> {
  public ArticleDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Article` WHERE `articleId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Article value) {
    statement.bindString(1, value.articleId);
  }
}
