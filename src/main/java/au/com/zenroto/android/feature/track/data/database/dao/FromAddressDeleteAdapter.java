/*
 * Deletes one FromAddress row by a text key: bind puts the entity's externalId field into the
 * single placeholder of the DELETE from createQuery.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity;

class FromAddressDeleteAdapter extends EntityDeletionOrUpdateAdapter<FromAddressEntity> {
    public FromAddressDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FromAddressEntity fromAddressEntity) {
        // externalId is bound with no null branch. An entity whose externalId is not stored
        // deletes no row.
        supportSQLiteStatement.bindString(1, fromAddressEntity.externalId);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `FromAddress` WHERE `externalId` = ?";
    }
}
