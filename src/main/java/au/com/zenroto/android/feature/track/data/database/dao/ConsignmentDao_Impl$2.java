/*
 * Deletes the one Consignment row that matches an entity on both consignmentId and apcn, for
 * Room's delete-by-entity path. Only those two fields are read, so the entity's other fields do
 * not affect which row is removed.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentEntity;

class ConsignmentDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ConsignmentEntity> {
    public ConsignmentDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ConsignmentEntity consignmentEntity) {
        supportSQLiteStatement.bindString(1, consignmentEntity.getConsignmentId());
        supportSQLiteStatement.bindString(2, consignmentEntity.getApcn());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Both conditions must hold, so a row with the same consignmentId but a different apcn is
        // kept.
        return "DELETE FROM `Consignment` WHERE `consignmentId` = ? AND `apcn` = ?";
    }
}
