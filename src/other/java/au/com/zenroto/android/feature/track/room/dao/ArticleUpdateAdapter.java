/*
 * Overwrites every column of the Article row whose articleId matches the passed object. It uses
 * the same 19-column layout that ArticleInsertionAdapter writes, plus a 20th slot for the WHERE
 * key. UPDATE OR ABORT aborts the statement on a constraint conflict and undoes its changes, and
 * an articleId with no row updates nothing. Null strings and null embedded objects become SQL NULL
 * and Booleans become 1 or 0, so findByArticleId can rebuild the same null and Boolean values.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Article;

class ArticleUpdateAdapter extends EntityDeletionOrUpdateAdapter<Article> {
  public ArticleUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Slots 1 to 19 follow the SET list in order, and slot 20 is the single argument of the WHERE
    // clause.
    return "UPDATE OR ABORT `Article` SET `articleId` = ?,`consignmentId` = ?,`apcn` = ?,`trackStatusOfArticle` = ?,`statusColour` = ?,`nickname` = ?,`articleRedirect` = ?,`userOwnership` = ?,`atlEligible` = ?,`atlLocation` = ?,`barcode` = ?,`awaitingCollectionWorkCentreId` = ?,`awaitingCollectionDeliveryPointId` = ?,`redirectIneligibilityuid` = ?,`redirectIneligibilityredirectInEligibility_code` = ?,`redirectIneligibilityredirectInEligibility_reason` = ?,`velveRixIneligibilityuid` = ?,`velveRixIneligibilitycode` = ?,`velveRixIneligibilityreason` = ? WHERE `articleId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Article value) {
    // articleId, consignmentId and apcn have no null branch here, unlike the other fields.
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
    // Encodes true as 1, false as 0 and null as NULL, so clearing the field writes NULL instead of
    // false.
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
    // When the object is present its uid is written even if its code and reason are null. When it
    // is absent, all three columns are set to NULL, which findByArticleId reads back as a null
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
    // The WHERE key repeats slot 1, so the row is found by the object's own articleId and its id
    // is rewritten with the same value.
    statement.bindString(20, value.articleId);
  }
}
