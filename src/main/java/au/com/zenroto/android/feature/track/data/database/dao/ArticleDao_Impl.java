/*
 * Saves and loads ArticleEntity rows in the Article table. Writes go through one insertion adapter
 * whose INSERT OR REPLACE statement binds 21 parameters in column order, flattening two nested
 * ineligibility objects into three columns each. insert and insertAll wrap that adapter in a
 * transaction on the database passed to the constructor. findArticle reads back a single row by
 * articleId and rebuilds the entity, nested objects included, returning null when no row matches.
 * Delete and update statements keyed on articleId are also built against the same database.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.ArticleEntity;
import au.com.zenroto.android.feature.track.data.database.entity.RedirectIneligibilityEntity;
import au.com.zenroto.android.feature.track.data.database.entity.VelveRixIneligibilityEntity;

import java.util.ArrayList;

public final class ArticleDao_Impl implements ArticleDao {
  /**
   * Database shared by every adapter and query here; it supplies the transactions around writes
   * and runs the findArticle query.
   */
  public final TrackDataBase_Impl __db;

  /**
   * Adapter compiles the statement from createQuery and fills it through bind; insert and
   * insertAll both go through it.
   */
  public final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity;

  public ArticleDao_Impl(TrackDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleEntity = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      public String createQuery() {
        // On a conflict with a unique constraint, OR REPLACE deletes the existing row and inserts
        // the new one, so saving an article again overwrites it instead of failing. The order of
        // the column list fixes the bind indices 1 to 21 used below.
        return "INSERT OR REPLACE INTO `Article` (`articleId`,`consignmentId`,`apcn`,`trackStatusOfArticle`,`statusColour`,`serviceCode`,`nickname`,`articleRedirect`,`userOwnership`,`attemptedDeliveryImageExists`,`atlEligible`,`atlLocation`,`barcode`,`awaitingCollectionWorkCentreId`,`awaitingCollectionDeliveryPointId`,`redirectIneligibilityuid`,`redirectIneligibilityredirectInEligibility_code`,`redirectIneligibilityredirectInEligibility_reason`,`velveRixIneligibilityuid`,`velveRixIneligibilitycode`,`velveRixIneligibilityreason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleEntity value) {
        // Indices 1 to 3 use bindString with no null check, so articleId, consignmentId and apcn
        // are expected to be non-null. Every later string column maps null to SQL NULL.
        stmt.bindString(1, value.getArticleId());
        stmt.bindString(2, value.getConsignmentId());
        stmt.bindString(3, value.getApcn());
        if (value.getTrackStatusOfArticle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackStatusOfArticle());
        }
        if (value.getStatusColour() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusColour());
        }
        if (value.getServiceCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceCode());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        // A nullable Boolean is stored as an integer with all three states kept: true gives 1,
        // false gives 0 and null gives NULL. Indices 9 to 11 use the same pattern.
        final Integer _tmp;
        if (value.getArticleRedirect() == null) {
          _tmp = null;
        } else {
          _tmp = value.getArticleRedirect() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getUserOwnership() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUserOwnership() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAttemptedDeliveryImageExists() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAttemptedDeliveryImageExists() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAtlEligible() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAtlEligible() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getAtlLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAtlLocation());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBarcode());
        }
        if (value.getAwaitingCollectionWorkCentreId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAwaitingCollectionWorkCentreId());
        }
        if (value.getAwaitingCollectionDeliveryPointId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAwaitingCollectionDeliveryPointId());
        }
        // The nested object fills indices 16 to 18. When it is absent, all three are bound NULL,
        // which is exactly the pattern findArticle turns back into null. uid is bound with
        // bindLong and no null check, so a present object always writes a non-null uid.
        final RedirectIneligibilityEntity _tmpRedirectIneligibility = value.getRedirectIneligibility();
        if (_tmpRedirectIneligibility != null) {
          stmt.bindLong(16, _tmpRedirectIneligibility.getUid());
          if (_tmpRedirectIneligibility.getCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRedirectIneligibility.getCode());
          }
          if (_tmpRedirectIneligibility.getReason() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRedirectIneligibility.getReason());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // Same flattening into indices 19 to 21. The column names here differ in shape from the
        // redirect ones, so each name must match the one findArticle looks up.
        final VelveRixIneligibilityEntity _tmpVelveRixIneligibility = value.getVelveRixIneligibility();
        if (_tmpVelveRixIneligibility != null) {
          stmt.bindLong(19, _tmpVelveRixIneligibility.getUid());
          if (_tmpVelveRixIneligibility.getCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVelveRixIneligibility.getCode());
          }
          if (_tmpVelveRixIneligibility.getReason() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVelveRixIneligibility.getReason());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Deletion adapter, created but not kept
    new EntityDeletionOrUpdateAdapter<ArticleEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on articleId alone, so bind sets only that single parameter.
        return "DELETE FROM `Article` WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleEntity value) {
        stmt.bindString(1, value.getArticleId());
      }
    };
    // Update adapter, created but not kept
    new EntityDeletionOrUpdateAdapter<ArticleEntity>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation aborts only this statement. The SET list has the same 21 columns
        // in the same order as the insert, plus a 22nd parameter for the WHERE clause.
        return "UPDATE OR ABORT `Article` SET `articleId` = ?,`consignmentId` = ?,`apcn` = ?,`trackStatusOfArticle` = ?,`statusColour` = ?,`serviceCode` = ?,`nickname` = ?,`articleRedirect` = ?,`userOwnership` = ?,`attemptedDeliveryImageExists` = ?,`atlEligible` = ?,`atlLocation` = ?,`barcode` = ?,`awaitingCollectionWorkCentreId` = ?,`awaitingCollectionDeliveryPointId` = ?,`redirectIneligibilityuid` = ?,`redirectIneligibilityredirectInEligibility_code` = ?,`redirectIneligibilityredirectInEligibility_reason` = ?,`velveRixIneligibilityuid` = ?,`velveRixIneligibilitycode` = ?,`velveRixIneligibilityreason` = ? WHERE `articleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleEntity value) {
        // Indices 1 to 21 repeat the insertion binding step for step. A column added, removed or
        // reordered must be changed in both queries and both bind methods, or values land in the
        // wrong columns.
        stmt.bindString(1, value.getArticleId());
        stmt.bindString(2, value.getConsignmentId());
        stmt.bindString(3, value.getApcn());
        if (value.getTrackStatusOfArticle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackStatusOfArticle());
        }
        if (value.getStatusColour() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusColour());
        }
        if (value.getServiceCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceCode());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNickname());
        }
        final Integer _tmp;
        if (value.getArticleRedirect() == null) {
          _tmp = null;
        } else {
          _tmp = value.getArticleRedirect() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.getUserOwnership() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUserOwnership() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getAttemptedDeliveryImageExists() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAttemptedDeliveryImageExists() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getAtlEligible() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAtlEligible() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        if (value.getAtlLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAtlLocation());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBarcode());
        }
        if (value.getAwaitingCollectionWorkCentreId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAwaitingCollectionWorkCentreId());
        }
        if (value.getAwaitingCollectionDeliveryPointId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAwaitingCollectionDeliveryPointId());
        }
        final RedirectIneligibilityEntity _tmpRedirectIneligibility = value.getRedirectIneligibility();
        if (_tmpRedirectIneligibility != null) {
          stmt.bindLong(16, _tmpRedirectIneligibility.getUid());
          if (_tmpRedirectIneligibility.getCode() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpRedirectIneligibility.getCode());
          }
          if (_tmpRedirectIneligibility.getReason() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRedirectIneligibility.getReason());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final VelveRixIneligibilityEntity _tmpVelveRixIneligibility = value.getVelveRixIneligibility();
        if (_tmpVelveRixIneligibility != null) {
          stmt.bindLong(19, _tmpVelveRixIneligibility.getUid());
          if (_tmpVelveRixIneligibility.getCode() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpVelveRixIneligibility.getCode());
          }
          if (_tmpVelveRixIneligibility.getReason() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpVelveRixIneligibility.getReason());
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The WHERE parameter also takes the entity's own articleId, so the row updated is the one
        // whose key equals the value being written.
        stmt.bindString(22, value.getArticleId());
      }
    };
  }

  @Override
  public final void insert(final ArticleEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleEntity.insert(entity);
      // Reached only when the insert did not throw. endTransaction in the finally block then
      // commits, or rolls back if this line was skipped.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertAll(final ArrayList<ArticleEntity> articles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure on any element rolls back
      // the rows already written by this call. An empty list commits without writing anything.
      __insertionAdapterOfArticleEntity.insert(articles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final ArticleEntity findArticle(final String articleId) {
    final String _sql = "Select * FROM Article Where articleId = ?";
    // Takes a query object sized for one argument from Room's shared pool. It must go back to the
    // pool through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, articleId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order of Select * does not matter.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // table.
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfConsignmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "consignmentId");
      final int _cursorIndexOfApcn = CursorUtil.getColumnIndexOrThrow(_cursor, "apcn");
      final int _cursorIndexOfTrackStatusOfArticle = CursorUtil.getColumnIndexOrThrow(_cursor, "trackStatusOfArticle");
      final int _cursorIndexOfStatusColour = CursorUtil.getColumnIndexOrThrow(_cursor, "statusColour");
      final int _cursorIndexOfServiceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCode");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfArticleRedirect = CursorUtil.getColumnIndexOrThrow(_cursor, "articleRedirect");
      final int _cursorIndexOfUserOwnership = CursorUtil.getColumnIndexOrThrow(_cursor, "userOwnership");
      final int _cursorIndexOfAttemptedDeliveryImageExists = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptedDeliveryImageExists");
      final int _cursorIndexOfAtlEligible = CursorUtil.getColumnIndexOrThrow(_cursor, "atlEligible");
      final int _cursorIndexOfAtlLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "atlLocation");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfAwaitingCollectionWorkCentreId = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingCollectionWorkCentreId");
      final int _cursorIndexOfAwaitingCollectionDeliveryPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingCollectionDeliveryPointId");
      // The nested columns carry a prefix, and these names must match the ones used in the insert
      // statement exactly.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectIneligibilityuid");
      final int _cursorIndexOfRedirectInEligibilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectIneligibilityredirectInEligibility_code");
      final int _cursorIndexOfRedirectInEligibilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectIneligibilityredirectInEligibility_reason");
      final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "velveRixIneligibilityuid");
      final int _cursorIndexOfVelveRixInEligibilityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "velveRixIneligibilitycode");
      final int _cursorIndexOfVelveRixInEligibilityReason = CursorUtil.getColumnIndexOrThrow(_cursor, "velveRixIneligibilityreason");
      final ArticleEntity _result;
      // Only the first row is read. When no row has this articleId, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpArticleId;
        // The first three columns are read without a null check, matching how they are written.
        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        final String _tmpConsignmentId;
        _tmpConsignmentId = _cursor.getString(_cursorIndexOfConsignmentId);
        final String _tmpApcn;
        _tmpApcn = _cursor.getString(_cursorIndexOfApcn);
        final String _tmpTrackStatusOfArticle;
        if (_cursor.isNull(_cursorIndexOfTrackStatusOfArticle)) {
          _tmpTrackStatusOfArticle = null;
        } else {
          _tmpTrackStatusOfArticle = _cursor.getString(_cursorIndexOfTrackStatusOfArticle);
        }
        final String _tmpStatusColour;
        if (_cursor.isNull(_cursorIndexOfStatusColour)) {
          _tmpStatusColour = null;
        } else {
          _tmpStatusColour = _cursor.getString(_cursorIndexOfStatusColour);
        }
        final String _tmpServiceCode;
        if (_cursor.isNull(_cursorIndexOfServiceCode)) {
          _tmpServiceCode = null;
        } else {
          _tmpServiceCode = _cursor.getString(_cursorIndexOfServiceCode);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        // The integer column turns back into a Boolean: NULL gives null, 0 gives false and any
        // other value gives true. For example, a stored 1 or 5 both read as true.
        final Boolean _tmpArticleRedirect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfArticleRedirect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfArticleRedirect);
        }
        if (_tmp == null) {
          _tmpArticleRedirect = null;
        } else {
          _tmpArticleRedirect = _tmp != 0;
        }
        final Boolean _tmpUserOwnership;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserOwnership)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserOwnership);
        }
        if (_tmp_1 == null) {
          _tmpUserOwnership = null;
        } else {
          _tmpUserOwnership = _tmp_1 != 0;
        }
        final Boolean _tmpAttemptedDeliveryImageExists;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAttemptedDeliveryImageExists)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAttemptedDeliveryImageExists);
        }
        if (_tmp_2 == null) {
          _tmpAttemptedDeliveryImageExists = null;
        } else {
          _tmpAttemptedDeliveryImageExists = _tmp_2 != 0;
        }
        final Boolean _tmpAtlEligible;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAtlEligible)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAtlEligible);
        }
        if (_tmp_3 == null) {
          _tmpAtlEligible = null;
        } else {
          _tmpAtlEligible = _tmp_3 != 0;
        }
        final String _tmpAtlLocation;
        if (_cursor.isNull(_cursorIndexOfAtlLocation)) {
          _tmpAtlLocation = null;
        } else {
          _tmpAtlLocation = _cursor.getString(_cursorIndexOfAtlLocation);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpAwaitingCollectionWorkCentreId;
        if (_cursor.isNull(_cursorIndexOfAwaitingCollectionWorkCentreId)) {
          _tmpAwaitingCollectionWorkCentreId = null;
        } else {
          _tmpAwaitingCollectionWorkCentreId = _cursor.getString(_cursorIndexOfAwaitingCollectionWorkCentreId);
        }
        final String _tmpAwaitingCollectionDeliveryPointId;
        if (_cursor.isNull(_cursorIndexOfAwaitingCollectionDeliveryPointId)) {
          _tmpAwaitingCollectionDeliveryPointId = null;
        } else {
          _tmpAwaitingCollectionDeliveryPointId = _cursor.getString(_cursorIndexOfAwaitingCollectionDeliveryPointId);
        }
        final RedirectIneligibilityEntity _tmpRedirectIneligibility;
        // The nested object is rebuilt unless all three of its columns are NULL. For example, uid
        // 7 with a NULL code and a NULL reason yields an object with uid 7 and two null strings.
        if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityCode) && _cursor.isNull(_cursorIndexOfRedirectInEligibilityReason))) {
          final int _tmpUid;
          // The uid is read with getInt and no null check. Reaching this branch only means at
          // least one of the three columns is non-null.
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
          final String _tmpRedirectInEligibilityCode;
          if (_cursor.isNull(_cursorIndexOfRedirectInEligibilityCode)) {
            _tmpRedirectInEligibilityCode = null;
          } else {
            _tmpRedirectInEligibilityCode = _cursor.getString(_cursorIndexOfRedirectInEligibilityCode);
          }
          final String _tmpRedirectInEligibilityReason;
          if (_cursor.isNull(_cursorIndexOfRedirectInEligibilityReason)) {
            _tmpRedirectInEligibilityReason = null;
          } else {
            _tmpRedirectInEligibilityReason = _cursor.getString(_cursorIndexOfRedirectInEligibilityReason);
          }
          _tmpRedirectIneligibility = new RedirectIneligibilityEntity(_tmpUid,_tmpRedirectInEligibilityCode,_tmpRedirectInEligibilityReason);
        }  else  {
          _tmpRedirectIneligibility = null;
        }
        final VelveRixIneligibilityEntity _tmpVelveRixIneligibility;
        // Same rule for the second nested object: it is null only when uid, code and reason are
        // all NULL.
        if (!(_cursor.isNull(_cursorIndexOfUid_1) && _cursor.isNull(_cursorIndexOfVelveRixInEligibilityCode) && _cursor.isNull(_cursorIndexOfVelveRixInEligibilityReason))) {
          final int _tmpUid_1;
          _tmpUid_1 = _cursor.getInt(_cursorIndexOfUid_1);
          final String _tmpVelveRixInEligibilityCode;
          if (_cursor.isNull(_cursorIndexOfVelveRixInEligibilityCode)) {
            _tmpVelveRixInEligibilityCode = null;
          } else {
            _tmpVelveRixInEligibilityCode = _cursor.getString(_cursorIndexOfVelveRixInEligibilityCode);
          }
          final String _tmpVelveRixInEligibilityReason;
          if (_cursor.isNull(_cursorIndexOfVelveRixInEligibilityReason)) {
            _tmpVelveRixInEligibilityReason = null;
          } else {
            _tmpVelveRixInEligibilityReason = _cursor.getString(_cursorIndexOfVelveRixInEligibilityReason);
          }
          _tmpVelveRixIneligibility = new VelveRixIneligibilityEntity(_tmpUid_1,_tmpVelveRixInEligibilityCode,_tmpVelveRixInEligibilityReason);
        }  else  {
          _tmpVelveRixIneligibility = null;
        }
        // The constructor takes the two nested objects before the two awaiting-collection ids,
        // unlike the column order. The order of the arguments must follow ArticleEntity's
        // constructor.
        _result = new ArticleEntity(_tmpArticleId,_tmpConsignmentId,_tmpApcn,_tmpTrackStatusOfArticle,_tmpStatusColour,_tmpServiceCode,_tmpNickname,_tmpArticleRedirect,_tmpUserOwnership,_tmpAttemptedDeliveryImageExists,_tmpAtlEligible,_tmpAtlLocation,_tmpBarcode,_tmpRedirectIneligibility,_tmpVelveRixIneligibility,_tmpAwaitingCollectionWorkCentreId,_tmpAwaitingCollectionDeliveryPointId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled statement is
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
