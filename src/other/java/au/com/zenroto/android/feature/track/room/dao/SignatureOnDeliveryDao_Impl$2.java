/*
 * Deletes the SignatureOnDelivery row whose id matches the entity, binding that id to the only
 * WHERE placeholder.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery;

class SignatureOnDeliveryDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SignatureOnDelivery> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `SignatureOnDelivery` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SignatureOnDelivery signatureOnDelivery) {
        // Only id is used, so the entity must carry the stored id. An entity still holding 0
        // matches only a row whose id is actually 0.
        supportSQLiteStatement.bindLong(1, signatureOnDelivery.id);
    }

    public SignatureOnDeliveryDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
