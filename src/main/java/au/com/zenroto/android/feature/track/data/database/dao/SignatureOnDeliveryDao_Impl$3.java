/*
 * Overwrites every column of the SignatureOnDelivery row whose id matches the entity, binding six
 * placeholders: five column values and then the id again for the WHERE clause. The binding order
 * must match the SET list in createQuery.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity;

class SignatureOnDeliveryDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SignatureOnDeliveryEntity> {
    public SignatureOnDeliveryDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Unlike the insert, this statement binds id as it is with no nullif, so an entity with id
        // 0 only updates a row whose id is 0.
        return "UPDATE OR ABORT `SignatureOnDelivery` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`articleId` = ?,`required` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SignatureOnDeliveryEntity signatureOnDeliveryEntity) {
        supportSQLiteStatement.bindLong(1, signatureOnDeliveryEntity.getId());
        if (signatureOnDeliveryEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, signatureOnDeliveryEntity.getConsignmentId());
        }
        if (signatureOnDeliveryEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, signatureOnDeliveryEntity.getApcn());
        }
        if (signatureOnDeliveryEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, signatureOnDeliveryEntity.getArticleId());
        }
        // Same conversion as the insert: true is 1, false is 0 and null is NULL, so an update with
        // a null flag clears the stored value.
        Integer requiredValue = null;
        if (signatureOnDeliveryEntity.getRequired() != null) {
            requiredValue = signatureOnDeliveryEntity.getRequired().booleanValue() ? 1 : 0;
        }
        if (requiredValue == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, requiredValue.intValue());
        }
        // The id bound for the WHERE clause is the same value set in column 1, so the key never
        // changes.
        supportSQLiteStatement.bindLong(6, signatureOnDeliveryEntity.getId());
    }
}
