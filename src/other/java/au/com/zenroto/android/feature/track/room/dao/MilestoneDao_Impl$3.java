/*
 * Overwrites all eight columns of the Milestone row that matches the entity's articleId. bind
 * fills SET parameters 1 to 8 in column order and parameter 9 for the WHERE key. Nullable fields
 * become SQL NULL, as in the insert adapter.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Milestone;

class MilestoneDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Milestone> {
    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation makes this statement fail and undoes its changes
        // instead of replacing rows. An articleId that matches no row updates nothing and raises
        // no error.
        return "UPDATE OR ABORT `Milestone` SET `articleId` = ?,`name` = ?,`description` = ?,`colour` = ?,`status` = ?,`progressPercentage` = ?,`previousProgressPercentage` = ?,`eventCode` = ? WHERE `articleId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Milestone milestone) {
        // The same articleId feeds both the SET value at 1 and the WHERE key at 9, so this path
        // rewrites the key unchanged and cannot move a row to a new articleId.
        supportSQLiteStatement.bindString(1, milestone.articleId);
        if (milestone.name == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, milestone.name);
        }
        if (milestone.description == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, milestone.description);
        }
        if (milestone.colour == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, milestone.colour);
        }
        if (milestone.status == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, milestone.status);
        }
        if (milestone.progressPercentage == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            // Progress is widened from float to double here exactly as in the insert, so a value
            // that is read back can differ slightly from the decimal the caller had in mind.
            supportSQLiteStatement.bindDouble(6, milestone.progressPercentage.floatValue());
        }
        if (milestone.previousProgressPercentage == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindDouble(7, milestone.previousProgressPercentage.floatValue());
        }
        if (milestone.eventCode == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, milestone.eventCode);
        }
        // Index 9 is the WHERE placeholder. Without this bind, the update would not receive the
        // key that picks the row.
        supportSQLiteStatement.bindString(9, milestone.articleId);
    }

    public MilestoneDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
