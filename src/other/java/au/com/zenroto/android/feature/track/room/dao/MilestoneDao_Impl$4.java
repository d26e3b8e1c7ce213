/*
 * Holds a reusable DELETE statement that removes Milestone rows by articleId. A caller binds the
 * id to the single placeholder and executes it.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MilestoneDao_Impl$4 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Milestone Where articleId = ?";
    }

    public MilestoneDao_Impl$4(RoomDatabase database) {
        super(database);
    }
}
