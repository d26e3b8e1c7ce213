/*
 * Maps a TimeWindow onto an UPDATE OR ABORT statement for Room's update adapter: bind fills the
 * eleven SET values in column order, then binds the id again for the WHERE clause, so only the row
 * with that primary key changes.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.TimeWindow;

class TimeWindowUpdateAdapter extends EntityDeletionOrUpdateAdapter<TimeWindow> {
    public TimeWindowUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Unlike the insert, id is bound plainly without nullif, so an id of 0 both sets and
        // matches 0; OR ABORT makes a constraint conflict fail the statement rather than replace
        // another row.
        return "UPDATE OR ABORT `TimeWindow` SET `id` = ?,`articleId` = ?,`consignmentId` = ?,`apcn` = ?,`start` = ?,`end` = ?,`stopsAway` = ?,`minutesAway` = ?,`timeZone` = ?,`onTimeStatus` = ?,`passedWindow` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TimeWindow window) {
        statement.bindLong(1, window.id);
        // Null fields use bindNull rather than bindString, the same rule the insertion adapter
        // applies to these columns.
        if (window.articleId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, window.articleId);
        }

        if (window.consignmentId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, window.consignmentId);
        }

        if (window.apcn == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, window.apcn);
        }

        if (window.start == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, window.start);
        }

        if (window.end == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, window.end);
        }

        if (window.stopsAway == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, (long) window.stopsAway);
        }

        if (window.minutesAway == null) {
            statement.bindNull(8);
        } else {
            // Widened to long, so a minutesAway of 15 binds as 15L.
            statement.bindLong(8, (long) window.minutesAway);
        }

        if (window.timeZone == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, window.timeZone);
        }

        if (window.onTimeStatus == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, window.onTimeStatus);
        }

        // Stored as 1/0, or null when unknown
        Integer passedWindowValue;
        // Checked before unboxing, so a null passedWindow binds NULL instead of throwing.
        if (window.passedWindow == null) {
            passedWindowValue = null;
        } else {
            Boolean passedWindow = window.passedWindow;
            int flag;
            if (passedWindow) {
                flag = 1;
            } else {
                flag = 0;
            }

            passedWindowValue = flag;
        }

        if (passedWindowValue == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, passedWindowValue);
        }

        // Parameter 12 is the WHERE id = ? placeholder and takes the same id as position 1, so a
        // window with id 5 updates the row with id 5 and keeps that key.
        statement.bindLong(12, window.id);
    }
}
