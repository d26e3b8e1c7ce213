/*
 * Binds only the uid of an AtlStatus to a delete-by-uid statement; other fields are ignored, and a
 * uid matching no row deletes nothing.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.AtlStatus;

class AtlStatusDao_Impl$2 extends EntityDeletionOrUpdateAdapter<AtlStatus> {
    public AtlStatusDao_Impl$2(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AtlStatus` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AtlStatus value) {
        stmt.bindLong(1, value.getUid());
    }
}
