/*
 * Writes a FacilityEntity as a Facility row. bind fills seven placeholders in the order of
 * createQuery's column list, with id first and deliveryPointId last.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.FacilityEntity;

class FacilityInsertAdapter extends EntityInsertionAdapter<FacilityEntity> {
    public FacilityInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FacilityEntity facilityEntity) {
        // Only id is bound without a null check. Each later column binds NULL when its getter
        // returns null, so all six text columns are optional here.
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
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, which in an INTEGER PRIMARY KEY column makes SQLite
        // assign a new rowid. A nonzero id such as 7 that is already stored is replaced through OR
        // REPLACE instead of raising a conflict.
        return "INSERT OR REPLACE INTO `Facility` (`id`,`consignmentId`,`articleId`,`apcn`,`type`,`workCentreId`,`deliveryPointId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
