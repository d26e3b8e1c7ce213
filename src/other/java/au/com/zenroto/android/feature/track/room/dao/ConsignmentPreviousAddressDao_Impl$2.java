/*
 * Supplies the delete statement for a ConsignmentPreviousAddress, matching the row only by
 * externalId, so the rest of the entity passed in plays no part.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress;

class ConsignmentPreviousAddressDao_Impl$2 extends EntityDeletionOrUpdateAdapter<au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress> {
    public ConsignmentPreviousAddressDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ConsignmentPreviousAddress` WHERE `externalId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ConsignmentPreviousAddress address) {
        // externalId fills the single placeholder and must be non-null.
        statement.bindString(1, address.externalId);
    }
}
