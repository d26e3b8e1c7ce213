/*
 * Rewrites all five columns of the Status row that matches the entity's uid. bind fills SET
 * parameters 1 to 5 and then the WHERE key at 6.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Status;

class StatusDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Status> {
    @Override
    public final String createQuery() {
        // Unlike the insert, there is no nullif here, so a uid of 0 is both written and matched as
        // 0.
        return "UPDATE OR ABORT `Status` SET `uid` = ?,`articleId` = ?,`statusAttributeName` = ?,`statusAttributeValue` = ?,`statusModificationDateTime` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Status status) {
        supportSQLiteStatement.bindLong(1, status.uid);
        // articleId again has no null check, so the update requires it to be set, just as the
        // insert does.
        supportSQLiteStatement.bindString(2, status.articleId);
        if (status.statusAttributeName == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, status.statusAttributeName);
        }
        if (status.statusAttributeValue == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, status.statusAttributeValue);
        }
        if (status.statusModificationDateTime == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, status.statusModificationDateTime.longValue());
        }
        // The uid is bound a second time for the WHERE clause. SET writes the same uid, so the row
        // keeps its key.
        supportSQLiteStatement.bindLong(6, status.uid);
    }

    public StatusDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
