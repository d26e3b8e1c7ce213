/*
 * Deletes the Status row whose uid matches the entity, binding that uid to the single WHERE
 * placeholder.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Status;

class StatusDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Status> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Status` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Status status) {
        // Only uid picks the row, so an entity whose uid is still 0 matches a row only if that
        // row's uid is 0.
        supportSQLiteStatement.bindLong(1, status.uid);
    }

    public StatusDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
