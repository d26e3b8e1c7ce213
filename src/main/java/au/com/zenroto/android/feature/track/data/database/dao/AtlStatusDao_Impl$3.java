/*
 * Binds an AtlStatusEntity to an UPDATE that rewrites every column of the AtlStatus row with the
 * entity's uid. Placeholders 1 to 5 follow the insert adapter's layout, with the nullable status
 * fields bound as NULL when absent. Placeholder 6 carries the key for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity;

class AtlStatusDao_Impl$3 extends EntityDeletionOrUpdateAdapter<AtlStatusEntity> {
    public AtlStatusDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AtlStatusEntity atlStatusEntity) {
        supportSQLiteStatement.bindLong(1, atlStatusEntity.getUid());
        // articleId is bound without a null check, so the entity must supply one.
        supportSQLiteStatement.bindString(2, atlStatusEntity.getArticleId());
        if (atlStatusEntity.getStatusAttributeName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, atlStatusEntity.getStatusAttributeName());
        }
        if (atlStatusEntity.getStatusAttributeValue() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, atlStatusEntity.getStatusAttributeValue());
        }
        if (atlStatusEntity.getStatusModificationDateTime() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, atlStatusEntity.getStatusModificationDateTime());
        }
        // Placeholder 6 feeds the WHERE clause with the same uid as placeholder 1, so the row
        // keeps its key. A uid with no matching row updates nothing.
        supportSQLiteStatement.bindLong(6, atlStatusEntity.getUid());
    }

    @Override
    public final String createQuery() {
        // OR ABORT undoes this statement's change when a constraint is violated.
        return "UPDATE OR ABORT `AtlStatus` SET `uid` = ?,`articleId` = ?,`statusAttributeName` = ?,`statusAttributeValue` = ?,`statusModificationDateTime` = ? WHERE `uid` = ?";
    }
}
