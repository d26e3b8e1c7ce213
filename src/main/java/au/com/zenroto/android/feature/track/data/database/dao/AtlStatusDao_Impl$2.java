/*
 * Binds only the uid of an AtlStatusEntity to a delete-by-uid statement on the AtlStatus table.
 * Room compiles createQuery once and calls bind for each entity, so every other field of the
 * entity is ignored.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity;

class AtlStatusDao_Impl$2 extends EntityDeletionOrUpdateAdapter<AtlStatusEntity> {
    public AtlStatusDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AtlStatusEntity atlStatusEntity) {
        supportSQLiteStatement.bindLong(1, atlStatusEntity.getUid());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AtlStatus` WHERE `uid` = ?";
    }
}
