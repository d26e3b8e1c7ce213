/*
 * Writes a Status into the Status table with insert-or-replace. bind fills five placeholders in
 * column order, and the SQL turns a uid of 0 into NULL.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Status;

class StatusDao_Impl$1 extends EntityInsertionAdapter<Status> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL. Any other uid is inserted as given and replaces a
        // row it conflicts with.
        return "INSERT OR REPLACE INTO `Status` (`uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Status status) {
        supportSQLiteStatement.bindLong(1, status.uid);
        // articleId is passed to bindString with no null check, so it must be set before the
        // Status is inserted.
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
            // The modification time is stored as the raw long the entity holds, with no unit or
            // timezone conversion, or as NULL when it is null.
            supportSQLiteStatement.bindLong(5, status.statusModificationDateTime.longValue());
        }
    }

    public StatusDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
