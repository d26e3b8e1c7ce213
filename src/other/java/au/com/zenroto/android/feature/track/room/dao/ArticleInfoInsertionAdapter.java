/*
 * Builds the INSERT OR REPLACE statement for ArticleInfo and binds one object's fields into its
 * three slots in column order. A row that conflicts on a unique constraint is replaced rather than
 * rejected.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ArticleInfo;

class ArticleInfoInsertionAdapter extends EntityInsertionAdapter<ArticleInfo> {
  public ArticleInfoInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `ArticleInfo` (`articleId`,`accessCode`,`consignmentId`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, ArticleInfo value) {
    // articleId is bound with no null branch, while a null accessCode or consignmentId is written
    // as SQL NULL.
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
  }
}
