/*
 * Writes ArticleMeasurementEntity rows through the insertion adapter, either one entity or a list
 * per call, using the shared TrackDataBase_Impl. Both methods wrap the adapter call in a
 * transaction: begin, insert, mark successful, then always end. Rows are committed only when the
 * adapter returns normally.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.ArticleMeasurementEntity;

import java.util.ArrayList;

public final class ArticleMeasurementsDao_Impl implements ArticleMeasurementsDao {
    public final TrackDataBase_Impl database;
    public final EntityInsertionAdapter<ArticleMeasurementEntity> insertionAdapter;

    public ArticleMeasurementsDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.database = trackDataBase_Impl;
        this.insertionAdapter = new ArticleMeasurementsDao_Impl$1(trackDataBase_Impl);
        new ArticleMeasurementsDao_Impl$2(trackDataBase_Impl);
        new ArticleMeasurementsDao_Impl$3(trackDataBase_Impl);
    }

    @Override
    public final void insert(ArticleMeasurementEntity articleMeasurementEntity) {
        RoomDatabase database = this.database;
        // Room's check throws here if this blocking call comes from a context tied to a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.insertionAdapter.insert(articleMeasurementEntity);
            database.setTransactionSuccessful();
        } finally {
            // Ending without the successful mark, as when insert throws, rolls the write back.
            database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<ArticleMeasurementEntity> arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes into one transaction. If any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
            // written. An empty list opens and commits an empty transaction.
            this.insertionAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
