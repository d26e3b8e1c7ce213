/*
 * Deletes the Milestone row whose articleId matches the entity passed in, binding that one value
 * to the single WHERE placeholder.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Milestone;

class MilestoneDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Milestone> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Milestone` WHERE `articleId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Milestone milestone) {
        // Only articleId is read, so the entity's other fields have no effect on which row is
        // removed.
        supportSQLiteStatement.bindString(1, milestone.articleId);
    }

    public MilestoneDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
