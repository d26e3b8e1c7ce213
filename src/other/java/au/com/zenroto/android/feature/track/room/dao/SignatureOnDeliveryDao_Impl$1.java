/*
 * Writes a SignatureOnDelivery into its table with insert-or-replace. bind fills five placeholders
 * in column order, turns an id of 0 into NULL through the SQL, and stores the nullable Boolean as
 * an integer.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.SignatureOnDelivery;

class SignatureOnDeliveryDao_Impl$1 extends EntityInsertionAdapter<SignatureOnDelivery> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) sends an id of 0 to the table as NULL, while any other id is inserted as
        // given. For example, id 0 is inserted as NULL, and id 42 is inserted as 42 and replaces a
        // conflicting row.
        return "INSERT OR REPLACE INTO `SignatureOnDelivery` (`id`,`consignmentId`,`apcn`,`articleId`,`required`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, SignatureOnDelivery signatureOnDelivery) {
        Integer num;
        // id is a primitive and is always bound. The nullif in the query, not this method, decides
        // whether it reaches the table as NULL.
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
        // required maps true to 1, false to 0 and null to SQL NULL, so the column keeps three
        // states. For example, Boolean.FALSE binds 0, not NULL.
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
    }

    public SignatureOnDeliveryDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
