/*
 * Binds a signature-on-delivery entity's id into a delete statement, so only the row with that id
 * is removed; the entity's other fields are ignored.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity;

class SignatureOnDeliveryDao_Impl$2 extends EntityDeletionOrUpdateAdapter<SignatureOnDeliveryEntity> {
    public SignatureOnDeliveryDao_Impl$2(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `SignatureOnDelivery` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SignatureOnDeliveryEntity signatureOnDeliveryEntity) {
        // When no row has this id, the delete changes nothing.
        supportSQLiteStatement.bindLong(1, signatureOnDeliveryEntity.getId());
    }
}
