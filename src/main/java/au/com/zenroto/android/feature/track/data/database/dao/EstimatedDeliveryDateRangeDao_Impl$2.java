/*
 * Deletes one EstimatedDeliveryDateRange row by id: bind writes only the entity's id into the
 * DELETE's single placeholder, so the other fields don't matter. An id matching no row deletes
 * nothing.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EstimatedDeliveryDateRangeEntity;

class EstimatedDeliveryDateRangeDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `EstimatedDeliveryDateRange` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((EstimatedDeliveryDateRangeEntity) o).getId());
    }

    public EstimatedDeliveryDateRangeDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
