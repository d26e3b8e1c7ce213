/*
 * Holds the reusable SQL that deletes every Consignment row with a given consignmentId, whatever
 * its apcn; the caller binds the id to the single placeholder.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConsignmentDao_Impl$5 extends SharedSQLiteStatement {
    public ConsignmentDao_Impl$5(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM Consignment Where consignmentId = ?";
    }
}
