/*
 * Binds one EstimatedDeliveryDateRangeEntity into an insert-or-replace of the
 * EstimatedDeliveryDateRange table. The adapter takes the SQL from createQuery and calls bind per
 * entity; id fills placeholder 1 and the five text fields follow, each as its string or NULL.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity;

class EstimatedDeliveryDateRangeDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so 0 means "no id yet"; OR REPLACE overwrites a
        // clashing row instead of failing.
        return "INSERT OR REPLACE INTO `EstimatedDeliveryDateRange` (`id`,`consignmentId`,`articleId`,`apcn`,`fromDate`,`toDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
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

        // fromDate and toDate are bound as text, not as epoch millis, so the stored form is
        // whatever string the entity holds.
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

    }

    public EstimatedDeliveryDateRangeDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
