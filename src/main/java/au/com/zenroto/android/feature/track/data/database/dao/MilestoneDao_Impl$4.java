/*
 * Holds a reusable delete of Milestone rows by articleId; whoever acquires the statement binds its
 * one placeholder, so no entity is needed.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MilestoneDao_Impl$4 extends SharedSQLiteStatement {
    public MilestoneDao_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Milestone Where articleId = ?";
    }
}
