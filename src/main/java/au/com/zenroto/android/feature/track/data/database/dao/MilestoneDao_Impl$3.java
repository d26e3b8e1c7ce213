/*
 * Writes every column of a milestone over the Milestone row with the same articleId, binding nine
 * placeholders: the eight column values and then the key again for the WHERE clause. createQuery
 * and bind must stay in step, so adding a column means adding its placeholder before the key and
 * moving the key's index up by one.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity;

class MilestoneDao_Impl$3 extends EntityDeletionOrUpdateAdapter<MilestoneEntity> {
    public MilestoneDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops this statement on a constraint violation and undoes its changes. When no
        // row has the given articleId, nothing is updated.
        return "UPDATE OR ABORT `Milestone` SET `articleId` = ?,`name` = ?,`description` = ?,`colour` = ?,`status` = ?,`progressPercentage` = ?,`previousProgressPercentage` = ?,`eventCode` = ? WHERE `articleId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MilestoneEntity milestoneEntity) {
        // articleId is set to the same value it is matched on, so this statement never changes the
        // key itself.
        supportSQLiteStatement.bindString(1, milestoneEntity.getArticleId());
        if (milestoneEntity.getName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, milestoneEntity.getName());
        }
        if (milestoneEntity.getDescription() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, milestoneEntity.getDescription());
        }
        if (milestoneEntity.getColour() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, milestoneEntity.getColour());
        }
        if (milestoneEntity.getStatus() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, milestoneEntity.getStatus());
        }
        // As in the insert, a null percentage stores NULL and a present one goes through float, so
        // 45 is stored as 45.0.
        if (milestoneEntity.getProgressPercentage() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindDouble(6, milestoneEntity.getProgressPercentage().floatValue());
        }
        if (milestoneEntity.getPreviousProgressPercentage() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindDouble(7, milestoneEntity.getPreviousProgressPercentage().floatValue());
        }
        if (milestoneEntity.getEventCode() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, milestoneEntity.getEventCode());
        }
        supportSQLiteStatement.bindString(9, milestoneEntity.getArticleId());
    }
}
