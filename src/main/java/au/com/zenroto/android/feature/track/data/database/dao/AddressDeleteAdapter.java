/*
 * Deletes one Address row per entity, matching it by externalId. It is a Room deletion adapter
 * whose single placeholder is filled by bind.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;

class AddressDeleteAdapter extends EntityDeletionOrUpdateAdapter<AddressEntity> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `Address` WHERE `externalId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AddressEntity addressEntity) {
        // Only the key is bound, so the entity's other fields play no part in which row is
        // removed.
        supportSQLiteStatement.bindString(1, addressEntity.externalId);
    }

    public AddressDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
