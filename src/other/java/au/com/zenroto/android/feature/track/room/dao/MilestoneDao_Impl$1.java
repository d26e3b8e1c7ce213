/*
 * Writes a Milestone into the Milestone table with insert-or-replace. Room's insertion adapter
 * prepares the SQL from createQuery and calls bind once for each entity before running the
 * statement. bind fills the eight placeholders in the same column order that the INSERT lists.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Milestone;

class MilestoneDao_Impl$1 extends EntityInsertionAdapter<Milestone> {
    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Milestone milestone) {
        // bindString is called on articleId with no null check, so a Milestone with a null
        // articleId fails here instead of storing NULL.
        supportSQLiteStatement.bindString(1, milestone.articleId);
        // Each nullable column binds SQL NULL when its field is null. The parameter index is the
        // column's position in createQuery's list, so reordering columns there means renumbering
        // here.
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
            // The progress Float is widened to double because the statement only offers a double
            // binder. For example, 0.1f is stored as 0.10000000149011612, not 0.1.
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
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that a new row clashing with an existing one on a unique or key
        // constraint deletes that row and takes its place, instead of failing the insert.
        return "INSERT OR REPLACE INTO `Milestone` (`articleId`,`name`,`description`,`colour`,`status`,`progressPercentage`,`previousProgressPercentage`,`eventCode`) VALUES (?,?,?,?,?,?,?,?)";
    }

    public MilestoneDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
