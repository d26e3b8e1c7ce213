/*
 * Implements the SignatureOnDeliveryDao writes through the insert-or-replace adapter, each call
 * inside its own transaction. The order is: assert that no suspending transaction is active,
 * begin, insert, mark success, and end in finally. An exception skips the success mark, so
 * endTransaction discards the partial work.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery;

import java.util.ArrayList;

public final class SignatureOnDeliveryDao_Impl implements SignatureOnDeliveryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<SignatureOnDelivery> __insertionAdapterOfSignatureOnDelivery;

    public SignatureOnDeliveryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSignatureOnDelivery = new SignatureOnDeliveryDao_Impl$1(roomDatabase);
        // The delete and update adapters are created but not kept.
        new SignatureOnDeliveryDao_Impl$2(roomDatabase);
        new SignatureOnDeliveryDao_Impl$3(roomDatabase);
    }

    @Override
    public final void insert(SignatureOnDelivery o) {
        SignatureOnDelivery signatureOnDelivery = (SignatureOnDelivery) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert returns nothing, so an entity inserted with id 0 keeps 0 in its field even
            // though the table receives NULL for that column.
            this.__insertionAdapterOfSignatureOnDelivery.insert(signatureOnDelivery);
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
            // One transaction covers the batch. A row that throws makes endTransaction roll back
            // the rows inserted before it as well.
            this.__insertionAdapterOfSignatureOnDelivery.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

}
