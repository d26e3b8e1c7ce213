package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.EventEntity;

import java.util.ArrayList;

/**
 * Room DAO for `Event` rows. Only inserts are exposed here, and both of them go through the one
 * insertion adapter built in the constructor.
 */
public final class EventDao_Impl implements EventDao {
    public final TrackDataBase_Impl __db;
    public final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    public EventDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.__db = trackDataBase_Impl;
        this.__insertionAdapterOfEventEntity = new EventInsertAdapter(trackDataBase_Impl);
        new EventDeleteAdapter(trackDataBase_Impl);
        new EventUpdateAdapter(trackDataBase_Impl);
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.EventDao
    public final void insert(EventEntity eventEntity) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        // endTransaction() is in finally, so it runs even when the insert throws. setTransactionSuccessful() is reached only after the
        // insert has succeeded.
        try {
            this.__insertionAdapterOfEventEntity.insert(eventEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // au.com.zenroto.android.feature.track.data.database.dao.EventDao
    public final void insertAll(ArrayList<EventEntity> list) {
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Every element goes through the same statement. If any one of them throws, setTransactionSuccessful() is
            // skipped for the whole list.
            this.__insertionAdapterOfEventEntity.insert(list);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
