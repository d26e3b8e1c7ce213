/*
 * Describes a delete of one TimeWindow row matched by primary key: createQuery gives SQL with one
 * placeholder, and bind fills it from the entity's id, so a window with id 7 removes only the row
 * whose id is 7.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.TimeWindow;

class TimeWindowDeletionAdapter extends EntityDeletionOrUpdateAdapter<TimeWindow> {
    public TimeWindowDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `TimeWindow` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TimeWindow window) {
        statement.bindLong(1, window.id);
    }
}
