/*
 * Saves ArticleInfoEntity rows (articleId, accessCode, consignmentId) in the ArticleInfo table
 * through an INSERT OR REPLACE adapter. insert and insertAll each run that adapter inside a
 * transaction on the database passed to the constructor. Delete and update statements keyed on
 * articleId are also built.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.ArticleInfoEntity;

import java.util.ArrayList;

public final class ArticleInfoDao_Impl implements ArticleInfoDao {
  public final TrackDataBase_Impl __db;

  public final EntityInsertionAdapter<ArticleInfoEntity> __insertionAdapterOfArticleInfoEntity;

  public ArticleInfoDao_Impl(TrackDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleInfoEntity = new EntityInsertionAdapter<ArticleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a unique constraint is replaced rather than causing an error.
        return "INSERT OR REPLACE INTO `ArticleInfo` (`articleId`,`accessCode`,`consignmentId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleInfoEntity value) {
        // articleId is bound without a null check, so it is expected to be non-null. accessCode
        // and consignmentId map null to SQL NULL.
        stmt.bindString(1, value.getArticleId());
        if (value.getAccessCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessCode());
        }
        if (value.getConsignmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsignmentId());
        }
      }
    };
    // Deletion adapter, created but not kept
    new EntityDeletionOrUpdateAdapter<ArticleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ArticleInfo` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleInfoEntity value) {
        stmt.bindString(1, value.getArticleId());
      }
    };
    // Update adapter, created but not kept
    new EntityDeletionOrUpdateAdapter<ArticleInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourth parameter, bound from the entity's own articleId, selects the row to update.
        return "UPDATE OR ABORT `ArticleInfo` SET `articleId` = ?,`accessCode` = ?,`consignmentId` = ? WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleInfoEntity value) {
        stmt.bindString(1, value.getArticleId());
        if (value.getAccessCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccessCode());
        }
        if (value.getConsignmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConsignmentId());
        }
        stmt.bindString(4, value.getArticleId());
      }
    };
  }

  @Override
  public final void insert(final ArticleInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction commits only if the insert returns normally; otherwise endTransaction
      // rolls it back.
      __insertionAdapterOfArticleInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertAll(final ArrayList<ArticleInfoEntity> articleInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so either the whole list is stored or none of it is.
      __insertionAdapterOfArticleInfoEntity.insert(articleInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
