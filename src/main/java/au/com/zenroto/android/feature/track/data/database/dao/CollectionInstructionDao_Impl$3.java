package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.CollectionInstructionEntity;

/**
 * Full-row update in which indexes 1 to 4 set every column, including the nullable ones. Index 5
 * is the WHERE id.
 */
class CollectionInstructionDao_Impl$3 extends EntityDeletionOrUpdateAdapter<CollectionInstructionEntity> {
    public CollectionInstructionDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CollectionInstructionEntity collectionInstructionEntity) {
        CollectionInstructionEntity collectionInstructionEntity2 = collectionInstructionEntity;
        supportSQLiteStatement.bindLong(1, collectionInstructionEntity2.getId());
        if (collectionInstructionEntity2.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, collectionInstructionEntity2.getConsignmentId());
        }
        if (collectionInstructionEntity2.getArticleId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, collectionInstructionEntity2.getArticleId());
        }
        if (collectionInstructionEntity2.getApcn() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, collectionInstructionEntity2.getApcn());
        }
        // This is the same id as index 1, so the key is rewritten to itself. OR ABORT throws and
        // undoes this statement on a constraint violation.
        supportSQLiteStatement.bindLong(5, collectionInstructionEntity2.getId());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `CollectionInstruction` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ? WHERE `id` = ?";
    }
}
