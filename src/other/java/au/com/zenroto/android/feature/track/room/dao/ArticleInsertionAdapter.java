/*
 * Writes one Article as a flat row of 19 columns and replaces any existing row that conflicts on a
 * unique constraint. bind fills the slots in the order of the column list in createQuery: the
 * plain fields come first, then the redirect and velveRix ineligibility objects, each spread over
 * a uid, a code and a reason column. Nullable Booleans become 1, 0 or NULL.
 * ArticleDao_Impl.findByArticleId reads these columns back, so any renamed or reordered column
 * must be changed in both places.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Article;

class ArticleInsertionAdapter extends EntityInsertionAdapter<Article> {
  public ArticleInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Slot numbers in bind are positions in this column list, starting at 1. For example,
    // awaitingCollectionWorkCentreId is slot 12 and velveRixIneligibilityreason is slot 19.
    return "INSERT OR REPLACE INTO `Article` (`articleId`,`consignmentId`,`apcn`,`trackStatusOfArticle`,`statusColour`,`nickname`,`articleRedirect`,`userOwnership`,`atlEligible`,`atlLocation`,`barcode`,`awaitingCollectionWorkCentreId`,`awaitingCollectionDeliveryPointId`,`redirectIneligibilityuid`,`redirectIneligibilityredirectInEligibility_code`,`redirectIneligibilityredirectInEligibility_reason`,`velveRixIneligibilityuid`,`velveRixIneligibilitycode`,`velveRixIneligibilityreason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Article value) {
    // The first three fields are bound without a null check, unlike every other field in this
    // method.
    statement.bindString(1, value.articleId);
    statement.bindString(2, value.consignmentId);
    statement.bindString(3, value.apcn);
    if (value.trackStatusOfArticle == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.trackStatusOfArticle);
    }
    if (value.statusColour == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.statusColour);
    }
    if (value.nickname == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.nickname);
    }
    final Integer _tmp;
    // true is stored as 1 and false as 0. A null Boolean becomes SQL NULL rather than false, so
    // the read path can give back null.
    _tmp = value.articleRedirect == null ? null : (value.articleRedirect ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, _tmp);
    }
    final Integer _tmp_1;
    _tmp_1 = value.userOwnership == null ? null : (value.userOwnership ? 1 : 0);
    if (_tmp_1 == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp_1);
    }
    final Integer _tmp_2;
    _tmp_2 = value.atlEligible == null ? null : (value.atlEligible ? 1 : 0);
    if (_tmp_2 == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, _tmp_2);
    }
    if (value.atlLocation == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.atlLocation);
    }
    if (value.barcode == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.barcode);
    }
    if (value.awaitingCollectionWorkCentreId == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.awaitingCollectionWorkCentreId);
    }
    if (value.awaitingCollectionDeliveryPointId == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, value.awaitingCollectionDeliveryPointId);
    }
    // A null embedded object writes NULL to all three of its columns, which is the only case the
    // read path turns back into null. A non-null object still writes its uid, so
    // RedirectIneligibility(0, null, null) is stored as 0, NULL, NULL and is read back as an
    // object.
    if (value.redirectIneligibility != null) {
      statement.bindLong(14, value.redirectIneligibility.uid);
      if (value.redirectIneligibility.code == null) {
        statement.bindNull(15);
      } else {
        statement.bindString(15, value.redirectIneligibility.code);
      }
      if (value.redirectIneligibility.reason == null) {
        statement.bindNull(16);
      } else {
        statement.bindString(16, value.redirectIneligibility.reason);
      }
    } else {
      statement.bindNull(14);
      statement.bindNull(15);
      statement.bindNull(16);
    }
    // The velveRix triple uses the same layout, in slots 17 to 19.
    if (value.velveRixIneligibility != null) {
      statement.bindLong(17, value.velveRixIneligibility.uid);
      if (value.velveRixIneligibility.code == null) {
        statement.bindNull(18);
      } else {
        statement.bindString(18, value.velveRixIneligibility.code);
      }
      if (value.velveRixIneligibility.reason == null) {
        statement.bindNull(19);
      } else {
        statement.bindString(19, value.velveRixIneligibility.reason);
      }
    } else {
      statement.bindNull(17);
      statement.bindNull(18);
      statement.bindNull(19);
    }
  }
}
