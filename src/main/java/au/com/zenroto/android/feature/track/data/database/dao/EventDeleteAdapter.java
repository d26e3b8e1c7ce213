/*
 * Deletes one Event row by its id: bind puts the entity's id into the only placeholder of the
 * DELETE statement that createQuery supplies, and the base adapter runs it.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;

class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {
    public EventDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EventEntity eventEntity) {
        // Only the key is read and every other field is ignored, so an entity with id 42 removes
        // just the row whose id is 42, or nothing if none is stored.
        supportSQLiteStatement.bindLong(1, eventEntity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `Event` WHERE `id` = ?";
    }
}
