/*
 * Query text for a reusable delete that removes every Consignment row whose consignmentId equals
 * the single bound parameter.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ConsignmentDao_Impl$5 extends SharedSQLiteStatement {
    public ConsignmentDao_Impl$5(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Consignment Where consignmentId = ?";
    }
}
