/*
 * Supplies the delete statement for a ConsignmentAddress, which finds the row by externalId alone,
 * so every other field of the entity passed in is ignored.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress;

class ConsignmentAddressDao_Impl$2 extends EntityDeletionOrUpdateAdapter<au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress> {
    public ConsignmentAddressDao_Impl$2(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ConsignmentAddress` WHERE `externalId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ConsignmentAddress address) {
        // externalId fills the only placeholder and must be non-null.
        statement.bindString(1, address.externalId);
    }
}
