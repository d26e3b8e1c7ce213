/*
 * Maps one milestone object onto the eight placeholders of an insert-or-replace statement for the
 * Milestone table, so the owning data-access class can write single entities or lists through it.
 * createQuery supplies the SQL and bind fills it for each entity, in the order the statement lists
 * the columns.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.MilestoneEntity;

class MilestoneDao_Impl$1 extends EntityInsertionAdapter<MilestoneEntity> {
    public MilestoneDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Under OR REPLACE, a row that would break a uniqueness constraint is deleted first, so
        // re-inserting a milestone with the same key replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `Milestone` (`articleId`,`name`,`description`,`colour`,`status`,`progressPercentage`,`previousProgressPercentage`,`eventCode`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MilestoneEntity milestoneEntity) {
        // Placeholder numbers start at 1 and follow the column list. articleId is the only value
        // bound without a null check.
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
        if (milestoneEntity.getProgressPercentage() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            // The percentage is taken as a float and widened to double, so the stored REAL keeps
            // only float precision: 0.1 is stored as 0.10000000149011612.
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
    }
}
