/*
 * Overwrites the DeliverySummary row whose id matches. bind fills SET indexes 1 to 5 with the same
 * mapping as the insert adapter and then binds id again at index 6 for the WHERE clause. Under OR
 * ABORT, a constraint violation cancels the statement.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity;

class DeliverySummaryDao_Impl$3 extends EntityDeletionOrUpdateAdapter<DeliverySummaryEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliverySummaryEntity deliverySummaryEntity) {
        // id sets index 1 and also the WHERE key at index 6, so the update never changes a row's
        // id.
        supportSQLiteStatement.bindLong(1, deliverySummaryEntity.getId());
        if (deliverySummaryEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, deliverySummaryEntity.getConsignmentId());
        }
        if (deliverySummaryEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, deliverySummaryEntity.getApcn());
        }
        if (deliverySummaryEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, deliverySummaryEntity.getArticleId());
        }
        // This is the same three-state mapping as the insert adapter: TRUE becomes 1, FALSE
        // becomes 0, and null becomes NULL.
        Integer imageExistsFlag = deliverySummaryEntity.getImageExists() == null ? null : Integer.valueOf(deliverySummaryEntity.getImageExists().booleanValue() ? 1 : 0);
        if (imageExistsFlag == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, imageExistsFlag.intValue());
        }
        // This is the WHERE placeholder. If no row has this id, the update changes nothing and
        // does not fail.
        supportSQLiteStatement.bindLong(6, deliverySummaryEntity.getId());
    }

    public DeliverySummaryDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // SET order gives indexes 1 to 5, and the WHERE clause gives index 6. Any column change
        // must be mirrored in bind.
        return "UPDATE OR ABORT `DeliverySummary` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`articleId` = ?,`imageExists` = ? WHERE `id` = ?";
    }
}
