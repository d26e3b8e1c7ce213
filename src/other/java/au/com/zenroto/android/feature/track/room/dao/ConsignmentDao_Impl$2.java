/*
 * Supplies the delete statement for a Consignment, which identifies the row by consignmentId and
 * apcn together, so both must match for a row to be removed.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Consignment;

class ConsignmentDao_Impl$2 extends EntityDeletionOrUpdateAdapter<au.com.zenroto.android.feature.track.room.entity.Consignment> {
    public ConsignmentDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Consignment` WHERE `consignmentId` = ? AND `apcn` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Consignment consignment) {
        // For example, an entity with the right consignmentId but a different apcn deletes
        // nothing; neither value is null-checked.
        statement.bindString(1, consignment.consignmentId);

        statement.bindString(2, consignment.apcn);
    }
}
