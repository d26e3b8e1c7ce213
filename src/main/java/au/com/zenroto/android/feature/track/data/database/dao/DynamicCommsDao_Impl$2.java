/*
 * Deletes one DynamicComms row picked by id; bind puts only the entity's id into the single
 * placeholder of the DELETE, leaving its other fields unread.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity;

class DynamicCommsDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `DynamicComms` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((DynamicCommsEntity) o).getId());
    }

    public DynamicCommsDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
