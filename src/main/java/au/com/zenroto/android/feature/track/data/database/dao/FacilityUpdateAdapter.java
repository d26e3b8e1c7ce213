/*
 * Overwrites a Facility row found by id. bind fills the seven SET placeholders in column order and
 * then binds the id again for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity;

class FacilityUpdateAdapter extends EntityDeletionOrUpdateAdapter<FacilityEntity> {
    public FacilityUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FacilityEntity facilityEntity) {
        // The id goes into both SET and WHERE, so the row keeps its key. For id 7 the statement is
        // SET id = 7 ... WHERE id = 7.
        supportSQLiteStatement.bindLong(1, facilityEntity.getId());
        if (facilityEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, facilityEntity.getConsignmentId());
        }
        if (facilityEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, facilityEntity.getArticleId());
        }
        if (facilityEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, facilityEntity.getApcn());
        }
        if (facilityEntity.getType() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, facilityEntity.getType());
        }
        if (facilityEntity.getWorkCentreId() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, facilityEntity.getWorkCentreId());
        }
        if (facilityEntity.getDeliveryPointId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, facilityEntity.getDeliveryPointId());
        }
        // Index 8 is the WHERE placeholder. With no nullif, an entity with id 0 matches only a
        // stored id of 0.
        supportSQLiteStatement.bindLong(8, facilityEntity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT undoes this statement and raises an error on a constraint failure, where the
        // insert adapter would replace the row.
        return "UPDATE OR ABORT `Facility` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ?,`type` = ?,`workCentreId` = ?,`deliveryPointId` = ? WHERE `id` = ?";
    }
}
