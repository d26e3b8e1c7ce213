/*
 * Stores Article rows and reads one back by articleId through Room, turning each Article into a
 * single flat row and back again. The two insert methods wrap the insertion adapter in a database
 * transaction, so a batch commits or rolls back as a whole. findByArticleId binds the id into a
 * one-argument query and reads the matching row's columns. It then rebuilds the two embedded
 * ineligibility objects from their prefixed column triples. The column names read here must stay
 * in step with those written by ArticleInsertionAdapter.
 */
package au.com.zenroto.android.feature.track.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import au.com.zenroto.android.feature.track.room.entity.Article;
import au.com.zenroto.android.feature.track.room.entity.RedirectIneligibility;
import au.com.zenroto.android.feature.track.room.entity.VelveRixIneligibility;

import java.util.ArrayList;

public final class ArticleDao_Impl implements ArticleDao {
  /**
   * Database that runs every statement of this DAO; it also holds the transactions opened by the
   * insert methods.
   */
  public final RoomDatabase __db;

  /**
   * The only adapter kept after construction. Both insert methods go through it, so its INSERT OR
   * REPLACE statement decides what happens to a row whose key already exists.
   */
  public final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticle = new ArticleInsertionAdapter(__db);
    // The deletion and update adapters are created but not kept.
    new ArticleDeletionAdapter(__db);
    new ArticleUpdateAdapter(__db);
  }

  @Override
  public void insert(Article o) {
    Article article = (Article) o;
    __db.assertNotSuspendingTransaction();
    // Success is marked only after the adapter returns, so an exception skips
    // setTransactionSuccessful and endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList articleList) {
    __db.assertNotSuspendingTransaction();
    // Every element of the raw list is inserted inside this one transaction, so if the third of
    // five rows fails, the two rows already written are rolled back with it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(articleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Article findByArticleId(String articleId) {
    final String _sql = "Select * FROM Article Where articleId = ?";
    // The query has one argument slot, and index 1 below refers to it because SQLite argument
    // indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, articleId);
    __db.assertNotSuspendingTransaction();
    // The cursor and the statement are released in the finally block below, even when reading a
    // column throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each value obtained here is passed later as a column index to isNull, getString and
      // getInt, so these names must match the columns written by ArticleInsertionAdapter,
      // including the prefixed names of the embedded fields.
      final int _cursorIndexOfArticleId = CursorUtil.b(_cursor, "articleId");
      final int _cursorIndexOfConsignmentId = CursorUtil.b(_cursor, "consignmentId");
      final int _cursorIndexOfApcn = CursorUtil.b(_cursor, "apcn");
      final int _cursorIndexOfTrackStatusOfArticle = CursorUtil.b(_cursor, "trackStatusOfArticle");
      final int _cursorIndexOfStatusColour = CursorUtil.b(_cursor, "statusColour");
      final int _cursorIndexOfNickname = CursorUtil.b(_cursor, "nickname");
      final int _cursorIndexOfArticleRedirect = CursorUtil.b(_cursor, "articleRedirect");
      final int _cursorIndexOfUserOwnership = CursorUtil.b(_cursor, "userOwnership");
      final int _cursorIndexOfAtlEligible = CursorUtil.b(_cursor, "atlEligible");
      final int _cursorIndexOfAtlLocation = CursorUtil.b(_cursor, "atlLocation");
      final int _cursorIndexOfBarcode = CursorUtil.b(_cursor, "barcode");
      final int _cursorIndexOfAwaitingCollectionWorkCentreId = CursorUtil.b(_cursor, "awaitingCollectionWorkCentreId");
      final int _cursorIndexOfAwaitingCollectionDeliveryPointId = CursorUtil.b(_cursor, "awaitingCollectionDeliveryPointId");
      final int _cursorIndexOfRedirectIneligibilityUid = CursorUtil.b(_cursor, "redirectIneligibilityuid");
      final int _cursorIndexOfRedirectIneligibilityCode = CursorUtil.b(_cursor, "redirectIneligibilityredirectInEligibility_code");
      final int _cursorIndexOfRedirectIneligibilityReason = CursorUtil.b(_cursor, "redirectIneligibilityredirectInEligibility_reason");
      final int _cursorIndexOfVelveRixIneligibilityUid = CursorUtil.b(_cursor, "velveRixIneligibilityuid");
      final int _cursorIndexOfVelveRixIneligibilityCode = CursorUtil.b(_cursor, "velveRixIneligibilitycode");
      final int _cursorIndexOfVelveRixIneligibilityReason = CursorUtil.b(_cursor, "velveRixIneligibilityreason");
      final Article _result;
      // Only the first matching row is read; with no match the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        // articleId, consignmentId and apcn are read without an isNull check, matching the insert
        // path, which binds them with bindString and no null branch.
        final String _tmpArticleId;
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
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        // Booleans are stored as integers: NULL stays null, 0 becomes false and any other value
        // becomes true, so a stored 2 reads back as true. This mirrors the 1/0 encoding in
        // ArticleInsertionAdapter.
        final Boolean _tmpArticleRedirect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfArticleRedirect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfArticleRedirect);
        }
        _tmpArticleRedirect = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpUserOwnership;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserOwnership)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserOwnership);
        }
        _tmpUserOwnership = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpAtlEligible;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAtlEligible)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAtlEligible);
        }
        _tmpAtlEligible = _tmp_2 == null ? null : _tmp_2 != 0;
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
        // The embedded object is null only when all three of its columns are NULL. If any one
        // holds a value an object is built, so a row with uid 0 and a NULL code and reason yields
        // RedirectIneligibility(0, null, null).
        final RedirectIneligibility _tmpRedirectIneligibility;
        if (! (_cursor.isNull(_cursorIndexOfRedirectIneligibilityUid) && _cursor.isNull(_cursorIndexOfRedirectIneligibilityCode) && _cursor.isNull(_cursorIndexOfRedirectIneligibilityReason))) {
          final int _tmpUid;
          // uid gets no isNull check of its own, because this branch is also entered when only
          // code or reason is set.
          _tmpUid = _cursor.getInt(_cursorIndexOfRedirectIneligibilityUid);
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfRedirectIneligibilityCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfRedirectIneligibilityCode);
          }
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfRedirectIneligibilityReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfRedirectIneligibilityReason);
          }
          _tmpRedirectIneligibility = new RedirectIneligibility(_tmpUid,_tmpCode,_tmpReason);
        } else {
          _tmpRedirectIneligibility = null;
        }
        final VelveRixIneligibility _tmpVelveRixIneligibility;
        // Same all-NULL rule as the redirect triple, applied to the velveRixIneligibility-prefixed
        // columns.
        if (! (_cursor.isNull(_cursorIndexOfVelveRixIneligibilityUid) && _cursor.isNull(_cursorIndexOfVelveRixIneligibilityCode) && _cursor.isNull(_cursorIndexOfVelveRixIneligibilityReason))) {
          final int _tmpUid_1;
          _tmpUid_1 = _cursor.getInt(_cursorIndexOfVelveRixIneligibilityUid);
          final String _tmpCode_1;
          if (_cursor.isNull(_cursorIndexOfVelveRixIneligibilityCode)) {
            _tmpCode_1 = null;
          } else {
            _tmpCode_1 = _cursor.getString(_cursorIndexOfVelveRixIneligibilityCode);
          }
          final String _tmpReason_1;
          if (_cursor.isNull(_cursorIndexOfVelveRixIneligibilityReason)) {
            _tmpReason_1 = null;
          } else {
            _tmpReason_1 = _cursor.getString(_cursorIndexOfVelveRixIneligibilityReason);
          }
          _tmpVelveRixIneligibility = new VelveRixIneligibility(_tmpUid_1,_tmpCode_1,_tmpReason_1);
        } else {
          _tmpVelveRixIneligibility = null;
        }
        // The constructor order differs from the column order: the two ineligibility objects come
        // before the two awaitingCollection ids, so any change on either side must keep this
        // argument list aligned.
        _result = new Article(_tmpArticleId,_tmpConsignmentId,_tmpApcn,_tmpTrackStatusOfArticle,_tmpStatusColour,_tmpNickname,_tmpArticleRedirect,_tmpUserOwnership,_tmpAtlEligible,_tmpAtlLocation,_tmpBarcode,_tmpRedirectIneligibility,_tmpVelveRixIneligibility,_tmpAwaitingCollectionWorkCentreId,_tmpAwaitingCollectionDeliveryPointId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both calls run on every exit, including the return above, so neither the cursor nor the
      // statement is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
