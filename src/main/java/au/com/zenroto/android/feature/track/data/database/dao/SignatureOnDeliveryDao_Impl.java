/*
 * Writes signature-on-delivery entities to the track database, one at a time or as a list, through
 * the insert-or-replace adapter built in the constructor. Each call wraps its work in a
 * transaction.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity;

import java.util.ArrayList;

public final class SignatureOnDeliveryDao_Impl implements SignatureOnDeliveryDao {
    public final TrackDataBase_Impl database;
    public final EntityInsertionAdapter<SignatureOnDeliveryEntity> insertionAdapter;

    @Override
    public final void insert(SignatureOnDeliveryEntity signatureOnDeliveryEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(signatureOnDeliveryEntity);
            // Reached only when the insert did not throw. endTransaction() in the finally block runs either
            // way.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertAll(ArrayList<SignatureOnDeliveryEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All elements share one transaction. An exception on any of them skips
            // setTransactionSuccessful, so endTransaction rolls back the elements already inserted
            // and nothing from this list is kept.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The database passed in is both stored and handed to each adapter, so the transactions begun
     * in insert and insertAll cover the adapter's statements.
     */
    public SignatureOnDeliveryDao_Impl(TrackDataBase_Impl trackDataBase_Impl) {
        this.database = trackDataBase_Impl;
        this.insertionAdapter = new SignatureOnDeliveryDao_Impl$1(trackDataBase_Impl);
        new SignatureOnDeliveryDao_Impl$2(trackDataBase_Impl);
        new SignatureOnDeliveryDao_Impl$3(trackDataBase_Impl);
    }
}
