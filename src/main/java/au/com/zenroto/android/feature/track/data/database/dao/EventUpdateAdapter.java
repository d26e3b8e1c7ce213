package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;

/**
 * Binds an EventEntity to the `Event` update. Parameters 1–12 follow the SET list and 13 is the
 * WHERE key.
 */
class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {
    public EventUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EventEntity eventEntity) {
        EventEntity eventEntity2 = eventEntity;
        // id is also written in the SET list. It equals the WHERE value, so the key itself never
        // changes through this path.
        supportSQLiteStatement.bindLong(1, eventEntity2.getId());
        // articleId must be non-null, as in the insert adapter.
        supportSQLiteStatement.bindString(2, eventEntity2.getArticleId());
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
            // Uses the same 1/0/NULL mapping as the insert. Both paths must stay in step, or the
            // same flag reads back differently.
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
        // Rows are matched by the entity's current id. If no row has that id, nothing is updated
        // and no error is raised.
        supportSQLiteStatement.bindLong(13, eventEntity2.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR ABORT, a constraint failure fails this statement and undoes its changes. There
        // is no nullif here, so an id of 0 matches only a row stored with key 0.
        return "UPDATE OR ABORT `Event` SET `id` = ?,`articleId` = ?,`dateTime` = ?,`localeDateTime` = ?,`description` = ?,`wcid` = ?,`toWcid` = ?,`milestone` = ?,`hasLocationDualName` = ?,`readyToCollectDateTime` = ?,`location` = ?,`eventCode` = ? WHERE `id` = ?";
    }
}
