/*
 * Holds the reusable SQL that deletes every Consignment row with a given apcn; the caller binds
 * that apcn to the single placeholder before executing.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConsignmentDao_Impl$4 extends SharedSQLiteStatement {
    public ConsignmentDao_Impl$4(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM Consignment Where apcn = ?";
    }
}
