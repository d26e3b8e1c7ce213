/*
 * Maps one signature-on-delivery object onto the five placeholders of an insert-or-replace
 * statement for the SignatureOnDelivery table, converting its optional Boolean to an integer. The
 * owning data-access class uses it for single and list inserts.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.SignatureOnDeliveryEntity;

class SignatureOnDeliveryDao_Impl$1 extends EntityInsertionAdapter<SignatureOnDeliveryEntity> {
    public SignatureOnDeliveryDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted with a NULL
        // id rather than a literal 0. Any other id is written as given and can replace an existing
        // row.
        return "INSERT OR REPLACE INTO `SignatureOnDelivery` (`id`,`consignmentId`,`apcn`,`articleId`,`required`) VALUES (nullif(?, 0),?,?,?,?)";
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
        // SQLite has no boolean storage class, so required is stored as 1 for true, 0 for false
        // and NULL when absent.
        Integer requiredValue = null;
        if (signatureOnDeliveryEntity.getRequired() != null) {
            requiredValue = signatureOnDeliveryEntity.getRequired().booleanValue() ? 1 : 0;
        }
        if (requiredValue == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, requiredValue.intValue());
        }
    }
}
