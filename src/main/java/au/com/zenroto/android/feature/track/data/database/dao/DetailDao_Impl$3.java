/*
 * Writes every column of an existing Detail row from a DetailEntity through an UPDATE OR ABORT
 * matched on detailId. bind fills the sixteen SET placeholders with the same mapping the insert
 * adapter uses, then a seventeenth for the WHERE clause. Nullable strings become NULL or text, the
 * Date becomes epoch milliseconds and nullable Booleans become NULL, 0 or 1. The owning DAO is
 * kept so bind can reach its fields.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.RoomConverters;
import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.DetailEntity;

import java.util.Date;

class DetailDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    public final DetailDao_Impl dao;

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and undo its changes, leaving
        // earlier statements in the same transaction alone. Placeholders 1 to 16 are the SET
        // values and 17 is the key in WHERE.
        return "UPDATE OR ABORT `Detail` SET `detailId` = ?,`articleId` = ?,`consignmentId` = ?,`articleType` = ?,`sender` = ?,`accessCode` = ?,`deliveredByDate` = ?,`deliveredByDateISO` = ?,`estimatedDeliveryDateEligible` = ?,`collectByDateISO` = ?,`dateRevised` = ?,`redirectStatus` = ?,`displayEstimatorLink` = ?,`extendedDescription` = ?,`toolTipText` = ?,`hasNotification` = ? WHERE `detailId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        DetailEntity entity = (DetailEntity) o;
        // Index n fills the n-th placeholder of createQuery; reordering columns there means
        // reordering these binds.
        statement.bindLong(1, entity.getDetailId());
        // articleId has no null branch, so an entity sent here needs one.
        statement.bindString(2, entity.getArticleId());

        if (entity.getConsignmentId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getConsignmentId());
        }

        if (entity.getArticleType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getArticleType());
        }

        if (entity.getSender() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getSender());
        }

        if (entity.getAccessCode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getAccessCode());
        }

        // date conversion done in place: the date is stored as epoch millis
        RoomConverters converters = dao.__roomConverters;
        // Stored as epoch millis: a Date one second after the epoch binds 1000, and a null Date
        // binds NULL.
        Date deliveredByDate = entity.getDeliveredByDate();
        Long boundValue;
        if (deliveredByDate != null) {
            boundValue = deliveredByDate.getTime();
        } else {
            boundValue = null;
        }
        if (boundValue == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, boundValue);
        }

        if (entity.getDeliveredByDateISO() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getDeliveredByDateISO());
        }

        // Null binds NULL, true 1, false 0; boundValue is set afresh before each read, so a value
        // from an earlier column never leaks into this one.
        if (entity.getEstimatedDeliveryDateEligible() == null) {
            boundValue = null;
        } else {
            boundValue = Long.valueOf((long) (entity.getEstimatedDeliveryDateEligible() ? 1 : 0));
        }

        if (boundValue == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, boundValue);
        }

        if (entity.getCollectByDateISO() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getCollectByDateISO());
        }

        // Read with no null check, so this column is always 0 or 1.
        statement.bindLong(11, (long) (entity.getDateRevised() ? 1 : 0));
        if (entity.getRedirectStatus() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getRedirectStatus());
        }

        if (entity.getDisplayEstimatorLink() == null) {
            boundValue = null;
        } else {
            boundValue = Long.valueOf((long) (entity.getDisplayEstimatorLink() ? 1 : 0));
        }

        if (boundValue == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, boundValue);
        }

        if (entity.getExtendedDescription() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getExtendedDescription());
        }

        if (entity.getToolTipText() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getToolTipText());
        }

        // Same tri-state mapping as placeholder 9.
        if (entity.getHasNotification() == null) {
            boundValue = null;
        } else {
            boundValue = Long.valueOf((long) (entity.getHasNotification() ? 1 : 0));
        }

        if (boundValue == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, boundValue);
        }

        // The WHERE key reuses the entity's own detailId, so the row is found by its current id
        // and placeholder 1 rewrites that key to the same value. An entity whose id matches no row
        // changes nothing.
        statement.bindLong(17, entity.getDetailId());
    }

    public DetailDao_Impl$3(DetailDao_Impl dao, TrackDataBase_Impl database) {
        super(database);
        this.dao = dao;
    }
}
