/*
 * Rewrites all five columns of the SignatureOnDelivery row that matches the entity's id. bind
 * fills SET parameters 1 to 5 in column order and the WHERE key at 6, with null fields bound as
 * SQL NULL.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery;

class SignatureOnDeliveryDao_Impl$3 extends EntityDeletionOrUpdateAdapter<SignatureOnDelivery> {
    @Override
    public final String createQuery() {
        // Unlike the insert, this statement has no nullif, so an id of 0 is both written and
        // matched as 0.
        return "UPDATE OR ABORT `SignatureOnDelivery` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`articleId` = ?,`required` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SignatureOnDelivery signatureOnDelivery) {
        Integer num;
        supportSQLiteStatement.bindLong(1, signatureOnDelivery.id);
        if (signatureOnDelivery.consignmentId == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, signatureOnDelivery.consignmentId);
        }
        if (signatureOnDelivery.apcn == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, signatureOnDelivery.apcn);
        }
        if (signatureOnDelivery.articleId == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, signatureOnDelivery.articleId);
        }
        // The Boolean is mapped the same three ways as in the insert: true becomes 1, false
        // becomes 0 and null becomes NULL.
        Boolean required = signatureOnDelivery.required;
        if (required == null) {
            num = null;
        } else {
            num = Integer.valueOf(required.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, num.intValue());
        }
        // Parameter 6 repeats the id for the WHERE clause. Because SET writes that same id, the
        // row's key stays unchanged.
        supportSQLiteStatement.bindLong(6, signatureOnDelivery.id);
    }

    public SignatureOnDeliveryDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
