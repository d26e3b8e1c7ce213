/*
 * Deletes one Facility row by id: bind writes the entity's id into the single placeholder of the
 * DELETE that createQuery returns.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity;

class FacilityDeleteAdapter extends EntityDeletionOrUpdateAdapter<FacilityEntity> {
    public FacilityDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FacilityEntity facilityEntity) {
        // Only the id is read. An entity whose id matches no stored row deletes nothing.
        supportSQLiteStatement.bindLong(1, facilityEntity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `Facility` WHERE `id` = ?";
    }
}
