/*
 * Deletes one ConsignmentPreviousAddress row by matching externalId. createQuery supplies a DELETE
 * with a single placeholder, and bind fills it from the entity's externalId while ignoring every
 * other field.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity;

class ConsignmentPreviousAddressDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ConsignmentPreviousAddressEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ConsignmentPreviousAddressEntity consignmentPreviousAddressEntity) {
        // externalId is bound without a null check, so it must be non-null. A value that matches
        // no row deletes nothing.
        supportSQLiteStatement.bindString(1, consignmentPreviousAddressEntity.externalId);
    }

    public ConsignmentPreviousAddressDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ConsignmentPreviousAddress` WHERE `externalId` = ?";
    }
}
