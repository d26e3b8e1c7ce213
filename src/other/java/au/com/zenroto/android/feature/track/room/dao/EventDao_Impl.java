/*
 * Saves tracking Event entities to a Room table. The constructor prepares an insertion adapter
 * whose bind step converts each field to a SQLite type: strings as text, the dateTime Long as an
 * integer, and the Boolean flag as 1, 0 or NULL. insert and insertAll wrap that adapter in a
 * transaction on the shared database, so each call either commits fully or rolls back. articleId
 * is the one field bound without a null check.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Event;

import java.util.ArrayList;

public final class EventDao_Impl implements EventDao {
    /**
     * Database whose transaction methods insert and insertAll call; the adapter executes against
     * it too.
     */
    public final RoomDatabase __db;
    /**
     * Holds the one INSERT statement and binder used by both write methods; it is set in the
     * constructor and never replaced.
     */
    public final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

    public EventDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) maps id 0 to NULL so the table generates the key, while any other
                // id is kept. With OR REPLACE, id 12 replaces the stored row 12 rather than
                // failing, and a clash on any other unique column also removes the old row first.
                return "INSERT OR REPLACE INTO `Event` (`id`,`articleId`,`dateTime`,`localeDateTime`,`description`,`wcid`,`toWcid`,`milestone`,`hasLocationDualName`,`readyToCollectDateTime`,`location`,`eventCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Event value) {
                // Bind positions 1 to 12 must follow the twelve columns listed in createQuery, in
                // that order.
                stmt.bindLong(1, value.id);
                // articleId is bound with no null check, so an Event must carry a non-null
                // articleId; a null here makes bindString throw and the transaction roll back.
                stmt.bindString(2, value.articleId);
                // dateTime is a boxed Long: null is written as SQL NULL, and any other value is
                // unboxed and stored as an integer.
                if (value.dateTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.dateTime.longValue());
                }
                // The remaining text fields follow the same rule: present text is bound, and
                // absence becomes SQL NULL.
                if (value.localeDateTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.localeDateTime);
                }
                if (value.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.description);
                }
                if (value.wcid == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.wcid);
                }
                if (value.toWcid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.toWcid);
                }
                if (value.milestone == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.milestone);
                }
                // SQLite has no boolean type, so the flag is stored as an integer. Example: true
                // gives 1, false gives 0, and null gives SQL NULL, which keeps unknown apart from
                // false.
                Boolean bool = value.hasLocationDualName;
                Integer num = null;
                if (bool != null) {
                    num = Integer.valueOf(bool.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, (long) num.intValue());
                }
                if (value.readyToCollectDateTime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.readyToCollectDateTime);
                }
                if (value.location == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.location);
                }
                if (value.eventCode == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.eventCode);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Event>(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `Event` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Event value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<Event>(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `Event` SET `id` = ?,`articleId` = ?,`dateTime` = ?,`localeDateTime` = ?,`description` = ?,`wcid` = ?,`toWcid` = ?,`milestone` = ?,`hasLocationDualName` = ?,`readyToCollectDateTime` = ?,`location` = ?,`eventCode` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, Event value) {
                Integer num;
                stmt.bindLong(1, value.id);
                stmt.bindString(2, value.articleId);
                if (value.dateTime == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.dateTime.longValue());
                }
                if (value.localeDateTime == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.localeDateTime);
                }
                if (value.description == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.description);
                }
                if (value.wcid == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.wcid);
                }
                if (value.toWcid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.toWcid);
                }
                if (value.milestone == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.milestone);
                }
                Boolean hasLocationDualName = value.hasLocationDualName;
                if (hasLocationDualName == null) {
                    num = null;
                } else {
                    num = Integer.valueOf(hasLocationDualName.booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, (long) num.intValue());
                }
                if (value.readyToCollectDateTime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.readyToCollectDateTime);
                }
                if (value.location == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.location);
                }
                if (value.eventCode == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.eventCode);
                }
                stmt.bindLong(13, value.id);
            }
        };
    }

    @Override
    public final void insert(Event o) {
        Event event = (Event) o;
        // Guards against opening this blocking transaction inside a suspending Room transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEvent.insert(event);
            // Set only after the insert succeeds, so endTransaction commits; an exception skips it
            // and the row is not kept.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEvent.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
