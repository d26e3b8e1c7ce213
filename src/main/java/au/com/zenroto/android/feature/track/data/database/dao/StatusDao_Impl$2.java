/*
 * Binds a status record's uid into a delete statement, so the Status row with that uid is removed;
 * the record's other fields play no part.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.StatusEntity;

class StatusDao_Impl$2 extends EntityDeletionOrUpdateAdapter<StatusEntity> {
    public StatusDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Status` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, StatusEntity statusEntity) {
        // When no row has this uid, the delete changes nothing.
        supportSQLiteStatement.bindLong(1, statusEntity.getUid());
    }
}
