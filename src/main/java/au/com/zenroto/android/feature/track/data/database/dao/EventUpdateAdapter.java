/*
 * Overwrites an existing Event row with an entity's values. bind fills the twelve SET placeholders
 * in column order and then fills the WHERE placeholder with the same id, and createQuery supplies
 * the UPDATE OR ABORT text.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;

class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<EventEntity> {
    public EventUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, EventEntity eventEntity) {
        // Placeholder 1 sets id to the very value it is matched on, so the row keeps its key. For
        // id 42 the statement reads SET id = 42 ... WHERE id = 42.
        supportSQLiteStatement.bindLong(1, eventEntity.getId());
        // articleId has no null branch here either, while columns 3 to 12 bind NULL when their
        // getter returns null.
        supportSQLiteStatement.bindString(2, eventEntity.getArticleId());
        if (eventEntity.getDateTime() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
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
            // true is stored as 1 and false as 0, the same encoding the insert adapter uses, so
            // rows written by either read back alike.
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
        // Index 13 is the WHERE placeholder. Unlike the insert, no nullif is applied, so an entity
        // with id 0 matches only a row whose id is literally 0. An id with no stored row changes
        // nothing.
        supportSQLiteStatement.bindLong(13, eventEntity.getId());
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint failure undo this statement's changes and raise an error,
        // rather than replace a row as the insert does.
        return "UPDATE OR ABORT `Event` SET `id` = ?,`articleId` = ?,`dateTime` = ?,`localeDateTime` = ?,`description` = ?,`wcid` = ?,`toWcid` = ?,`milestone` = ?,`hasLocationDualName` = ?,`readyToCollectDateTime` = ?,`location` = ?,`eventCode` = ? WHERE `id` = ?";
    }
}
