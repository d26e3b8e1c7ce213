/*
 * Writes an EventEntity as one Event row. createQuery gives the INSERT OR REPLACE text with twelve
 * placeholders, and bind fills them from the entity's getters in the same order as that column
 * list. EventDao_Impl holds this adapter, and its insert and insertAll run it inside a
 * transaction.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;

class EventInsertAdapter extends EntityInsertionAdapter<EventEntity> {
    public EventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EventEntity eventEntity) {
        // id and articleId are bound with no null branch. Every later column binds SQL NULL when
        // its getter returns null.
        supportSQLiteStatement.bindLong(1, eventEntity.getId());
        supportSQLiteStatement.bindString(2, eventEntity.getArticleId());
        if (eventEntity.getDateTime() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            // dateTime is the only optional value bound as an integer. The others, apart from the
            // hasLocationDualName flag, go in as text.
            supportSQLiteStatement.bindLong(3, eventEntity.getDateTime());
        }
        if (eventEntity.getLocaleDateTime() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, eventEntity.getLocaleDateTime());
        }
        if (eventEntity.getDescription() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, eventEntity.getDescription());
        }
        if (eventEntity.getWcid() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, eventEntity.getWcid());
        }
        if (eventEntity.getToWcid() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, eventEntity.getToWcid());
        }
        if (eventEntity.getMilestone() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, eventEntity.getMilestone());
        }
        Boolean hasLocationDualName = eventEntity.getHasLocationDualName();
        if (hasLocationDualName == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            // The Boolean is stored as an integer: true gives 1, false gives 0 and null gives
            // NULL, so the column keeps three distinct states.
            supportSQLiteStatement.bindLong(9, hasLocationDualName.booleanValue() ? 1 : 0);
        }
        if (eventEntity.getReadyToCollectDateTime() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, eventEntity.getReadyToCollectDateTime());
        }
        if (eventEntity.getLocation() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, eventEntity.getLocation());
        }
        if (eventEntity.getEventCode() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, eventEntity.getEventCode());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder positions follow the column list, so bind indexes 1 to 12 map to id through
        // eventCode, and adding a column means changing both. nullif(?, 0) turns an id of 0 into
        // NULL, which in an INTEGER PRIMARY KEY column lets SQLite pick a new rowid. OR REPLACE
        // deletes a row that clashes on a unique key before inserting, so an entity with id 42
        // overwrites a stored row 42 instead of failing.
        return "INSERT OR REPLACE INTO `Event` (`id`,`articleId`,`dateTime`,`localeDateTime`,`description`,`wcid`,`toWcid`,`milestone`,`hasLocationDualName`,`readyToCollectDateTime`,`location`,`eventCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
