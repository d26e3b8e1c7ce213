/*
 * Supplies the SQL for a shared statement that removes every TimeWindow row whose consignmentId
 * equals the single bound value.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TimeWindowDeleteStatement extends SharedSQLiteStatement {
    public TimeWindowDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from TimeWindow where consignmentId = ?";
    }
}
