/*
 * Supplies the SQL for a shared statement that removes every inline_edd row whose consignment_id
 * equals the one bound value.
 */
package au.com.zenroto.android.feature.track.service;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class InlineEddDeleteStatement extends SharedSQLiteStatement {
    public InlineEddDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE from inline_edd where consignment_id = ?";
    }
}
