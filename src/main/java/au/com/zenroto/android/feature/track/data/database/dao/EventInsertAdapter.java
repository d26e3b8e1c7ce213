package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;

/**
 * Binds an EventEntity to the `Event` insert. Parameter N fills the Nth column listed in
 * createQuery, so reordering the columns means renumbering every bind.
 */
class EventInsertAdapter extends EntityInsertionAdapter<EventEntity> {
    public EventInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EventEntity eventEntity) {
        EventEntity eventEntity2 = eventEntity;
        supportSQLiteStatement.bindLong(1, eventEntity2.getId());
        // articleId has no null branch, so an entity without an articleId cannot be inserted.
        supportSQLiteStatement.bindString(2, eventEntity2.getArticleId());
        // A null field is bound as SQL NULL. The other placeholders therefore keep their
        // positions, and every index gets a value on each call.
        if (eventEntity2.getDateTime() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, eventEntity2.getDateTime());
        }
        if (eventEntity2.getLocaleDateTime() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, eventEntity2.getLocaleDateTime());
        }
        if (eventEntity2.getDescription() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, eventEntity2.getDescription());
        }
        if (eventEntity2.getWcid() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, eventEntity2.getWcid());
        }
        if (eventEntity2.getToWcid() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, eventEntity2.getToWcid());
        }
        if (eventEntity2.getMilestone() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, eventEntity2.getMilestone());
        }
        Boolean hasLocationDualName = eventEntity2.getHasLocationDualName();
        if (hasLocationDualName == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            // Stored as 1 or 0, with null kept as NULL, so the column holds three states. For
            // example, TRUE → 1, FALSE → 0, null → NULL.
            supportSQLiteStatement.bindLong(9, hasLocationDualName.booleanValue() ? 1 : 0);
        }
        if (eventEntity2.getReadyToCollectDateTime() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, eventEntity2.getReadyToCollectDateTime());
        }
        if (eventEntity2.getLocation() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, eventEntity2.getLocation());
        }
        if (eventEntity2.getEventCode() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, eventEntity2.getEventCode());
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so the database assigns the key for a new entity. OR
        // REPLACE makes an entity whose id already exists overwrite the stored row.
        return "INSERT OR REPLACE INTO `Event` (`id`,`articleId`,`dateTime`,`localeDateTime`,`description`,`wcid`,`toWcid`,`milestone`,`hasLocationDualName`,`readyToCollectDateTime`,`location`,`eventCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
