/*
 * Writes ArticleInfo rows through Room, and each call runs inside its own database transaction.
 * Both methods go through the single kept insertion adapter, whose INSERT OR REPLACE statement
 * replaces any row that conflicts on a unique key.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.ArticleInfo;

import java.util.ArrayList;

public final class ArticleInfoDao_Impl implements ArticleInfoDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ArticleInfo> __insertionAdapterOfArticleInfo;

  public ArticleInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleInfo = new ArticleInfoInsertionAdapter(__db);
    // The deletion and update adapters are created but not kept.
    new ArticleInfoDeletionAdapter(__db);
    new ArticleInfoUpdateAdapter(__db);
  }

  @Override
  public void insert(ArticleInfo o) {
    ArticleInfo articleInfo = (ArticleInfo) o;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleInfo.insert(articleInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList articleInfoList) {
    __db.assertNotSuspendingTransaction();
    // All list elements share one transaction, so a failure on any element leaves none of them
    // stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleInfo.insert(articleInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
