/*
 * Deletes a Delegate row by id. bind puts the entity's id into the single WHERE placeholder and
 * reads no other field.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity;

class DelegateDao_Impl$2 extends EntityDeletionOrUpdateAdapter<DelegateEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DelegateEntity delegateEntity) {
        // An entity whose id is still 0 removes nothing unless a stored row really has id 0.
        supportSQLiteStatement.bindLong(1, delegateEntity.getId());
    }

    public DelegateDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Delegate` WHERE `id` = ?";
    }
}
