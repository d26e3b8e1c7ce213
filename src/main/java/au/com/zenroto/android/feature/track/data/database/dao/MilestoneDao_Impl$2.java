/*
 * Binds a milestone's articleId into a delete statement, so the row whose articleId matches the
 * entity is removed; the entity's other fields are ignored.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity;

class MilestoneDao_Impl$2 extends EntityDeletionOrUpdateAdapter<MilestoneEntity> {
    public MilestoneDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Milestone` WHERE `articleId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MilestoneEntity milestoneEntity) {
        // When no row has this articleId, the delete changes nothing.
        supportSQLiteStatement.bindString(1, milestoneEntity.getArticleId());
    }
}
