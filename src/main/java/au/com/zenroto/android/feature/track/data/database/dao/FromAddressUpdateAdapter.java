/*
 * Overwrites a FromAddress row found by externalId. bind fills the nineteen SET placeholders in
 * column order and then binds externalId again for the WHERE clause, and createQuery supplies the
 * UPDATE OR ABORT text. Null handling matches the insert adapter: text becomes NULL when its
 * getter returns null, and each Boolean flag becomes 1, 0 or NULL.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.FromAddressEntity;

class FromAddressUpdateAdapter extends EntityDeletionOrUpdateAdapter<FromAddressEntity> {
    public FromAddressUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, FromAddressEntity fromAddressEntity) {
        // These are the Integer forms of the three flags, held between the Boolean check and the
        // bind. A null here ends up as bindNull.
        Integer internationalAddressValue;
        Integer postalAddressValue;
        Integer customerPickupAddressValue;
        // externalId and apcn are read as fields and bound with no null branch, unlike every
        // column after them.
        supportSQLiteStatement.bindString(1, fromAddressEntity.externalId);
        supportSQLiteStatement.bindString(2, fromAddressEntity.apcn);
        // Placeholders 3 to 13 take addressee, the three address lines, suburb, state, postCode,
        // country, countryName, deliveryPointId and articleAddressType, and each is optional.
        if (fromAddressEntity.getAddressee() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fromAddressEntity.getAddressee());
        }
        if (fromAddressEntity.getAddressLine1() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fromAddressEntity.getAddressLine1());
        }
        if (fromAddressEntity.getAddressLine2() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromAddressEntity.getAddressLine2());
        }
        if (fromAddressEntity.getAddressLine3() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, fromAddressEntity.getAddressLine3());
        }
        if (fromAddressEntity.getSuburb() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, fromAddressEntity.getSuburb());
        }
        if (fromAddressEntity.getState() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, fromAddressEntity.getState());
        }
        if (fromAddressEntity.getPostCode() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, fromAddressEntity.getPostCode());
        }
        if (fromAddressEntity.getCountry() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, fromAddressEntity.getCountry());
        }
        if (fromAddressEntity.getCountryName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, fromAddressEntity.getCountryName());
        }
        if (fromAddressEntity.getDeliveryPointId() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, fromAddressEntity.getDeliveryPointId());
        }
        if (fromAddressEntity.getArticleAddressType() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, fromAddressEntity.getArticleAddressType());
        }
        // Each flag is mapped in two steps, Boolean to Integer and then Integer to bind. true
        // becomes 1, false becomes 0 and null becomes NULL, the same encoding the insert adapter
        // writes, so rows from either adapter read back alike.
        Boolean internationalAddress = fromAddressEntity.getInternationalAddress();
        if (internationalAddress == null) {
            internationalAddressValue = null;
        } else {
            internationalAddressValue = internationalAddress.booleanValue() ? 1 : 0;
        }
        if (internationalAddressValue == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, internationalAddressValue.intValue());
        }
        // postalAddress takes the same mapping into placeholder 15.
        Boolean postalAddress = fromAddressEntity.getPostalAddress();
        if (postalAddress == null) {
            postalAddressValue = null;
        } else {
            postalAddressValue = postalAddress.booleanValue() ? 1 : 0;
        }
        if (postalAddressValue == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, postalAddressValue.intValue());
        }
        // customerPickupAddress takes the same mapping into placeholder 16.
        Boolean customerPickupAddress = fromAddressEntity.getCustomerPickupAddress();
        if (customerPickupAddress == null) {
            customerPickupAddressValue = null;
        } else {
            customerPickupAddressValue = customerPickupAddress.booleanValue() ? 1 : 0;
        }
        if (customerPickupAddressValue == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, customerPickupAddressValue.intValue());
        }
        // email, mobile and phone fill placeholders 17 to 19, each becoming NULL when absent.
        if (fromAddressEntity.getEmail() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, fromAddressEntity.getEmail());
        }
        if (fromAddressEntity.getMobile() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, fromAddressEntity.getMobile());
        }
        if (fromAddressEntity.getPhone() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, fromAddressEntity.getPhone());
        }
        // Placeholder 20 is the WHERE key and repeats placeholder 1, so the row keeps its
        // externalId. For externalId "A1" the statement is SET externalId = "A1" ... WHERE
        // externalId = "A1". An entity whose externalId is not stored updates no row.
        supportSQLiteStatement.bindString(20, fromAddressEntity.externalId);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and raise an error instead of
        // replacing rows. The SET list must keep the same order as bind indexes 1 to 19.
        return "UPDATE OR ABORT `FromAddress` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
    }
}
