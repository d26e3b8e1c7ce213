/*
 * Deletes a ConsignmentAddress row matched by externalId: Room takes the SQL from createQuery()
 * and fills its single placeholder through bind().
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity;

class ConsignmentAddressDeletionAdapter extends EntityDeletionOrUpdateAdapter<ConsignmentAddressEntity> {
    public ConsignmentAddressDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ConsignmentAddress` WHERE `externalId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ConsignmentAddressEntity value) {
        // Index 1 is the only placeholder, and externalId has no null branch, so it must be
        // non-null when bound.
        stmt.bindString(1, value.externalId);
    }
}
