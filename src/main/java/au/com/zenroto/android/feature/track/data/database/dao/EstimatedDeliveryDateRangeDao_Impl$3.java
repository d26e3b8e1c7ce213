/*
 * Rewrites every column of one EstimatedDeliveryDateRange row with UPDATE OR ABORT. bind fills the
 * six SET placeholders as the insert adapter does, with nulls as NULL and the dates as text, then
 * fills the seventh, in WHERE, with the same id.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity;

class EstimatedDeliveryDateRangeDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT stops only this statement on a constraint failure and undoes its changes.
        return "UPDATE OR ABORT `EstimatedDeliveryDateRange` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ?,`fromDate` = ?,`toDate` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        EstimatedDeliveryDateRangeEntity entity = (EstimatedDeliveryDateRangeEntity) o;
        statement.bindLong(1, entity.getId());
        if (entity.getConsignmentId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getConsignmentId());
        }

        if (entity.getArticleId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getArticleId());
        }

        if (entity.getApcn() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getApcn());
        }

        if (entity.getFromDate() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getFromDate());
        }

        if (entity.getToDate() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getToDate());
        }

        // The WHERE key is the entity's own id, so the row is found by its current id and
        // placeholder 1 rewrites it unchanged; an unknown id updates nothing.
        statement.bindLong(7, entity.getId());
    }

    public EstimatedDeliveryDateRangeDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
