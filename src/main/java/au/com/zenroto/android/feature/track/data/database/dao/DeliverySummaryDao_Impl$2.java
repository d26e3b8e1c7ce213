/*
 * Deletes a DeliverySummary row by id. bind fills the single WHERE placeholder from getId and
 * ignores the other fields.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity;

class DeliverySummaryDao_Impl$2 extends EntityDeletionOrUpdateAdapter<DeliverySummaryEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliverySummaryEntity deliverySummaryEntity) {
        // An id of 0 is matched literally, since this statement has no nullif.
        supportSQLiteStatement.bindLong(1, deliverySummaryEntity.getId());
    }

    public DeliverySummaryDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `DeliverySummary` WHERE `id` = ?";
    }
}
