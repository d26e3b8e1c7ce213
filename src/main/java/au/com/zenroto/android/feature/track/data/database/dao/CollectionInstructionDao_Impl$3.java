/*
 * Binds a CollectionInstructionEntity to an UPDATE that rewrites every column of the
 * CollectionInstruction row with the entity's id. Placeholders 1 to 4 match the insert adapter:
 * the id, then consignmentId, articleId and apcn, with each text value bound as NULL when absent.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity;

class CollectionInstructionDao_Impl$3 extends EntityDeletionOrUpdateAdapter<CollectionInstructionEntity> {
    public CollectionInstructionDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CollectionInstructionEntity collectionInstructionEntity) {
        supportSQLiteStatement.bindLong(1, collectionInstructionEntity.getId());
        if (collectionInstructionEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, collectionInstructionEntity.getConsignmentId());
        }
        if (collectionInstructionEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, collectionInstructionEntity.getArticleId());
        }
        if (collectionInstructionEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, collectionInstructionEntity.getApcn());
        }
        // Placeholder 5 is the WHERE key and repeats placeholder 1, so the row keeps its id. An id
        // of 9 with no row 9 updates nothing.
        supportSQLiteStatement.bindLong(5, collectionInstructionEntity.getId());
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes this statement's change on a constraint violation.
        return "UPDATE OR ABORT `CollectionInstruction` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ? WHERE `id` = ?";
    }
}
