package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;

/**
 * Rewrites every column of the row found by externalId. UPDATE OR ABORT undoes this statement's
 * change on a constraint clash. An id with no row updates nothing and inserts nothing.
 */
class AddressUpdateAdapter extends EntityDeletionOrUpdateAdapter<AddressEntity> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // Twenty placeholders: indexes 1 to 19 follow the SET list in the insert's column order,
        // and 20 is the WHERE key.
        return "UPDATE OR ABORT `Address` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AddressEntity addressEntity) {
        AddressEntity addressEntity2 = addressEntity;
        // As on insert, externalId and apcn are bound unchecked and must not be null, because
        // bindString rejects null.
        supportSQLiteStatement.bindString(1, addressEntity2.externalId);
        supportSQLiteStatement.bindString(2, addressEntity2.apcn);
        // Null text fields overwrite the stored value with NULL. A partially filled entity clears
        // the columns it leaves empty.
        if (addressEntity2.getAddressee() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, addressEntity2.getAddressee());
        }
        if (addressEntity2.getAddressLine1() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, addressEntity2.getAddressLine1());
        }
        if (addressEntity2.getAddressLine2() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, addressEntity2.getAddressLine2());
        }
        if (addressEntity2.getAddressLine3() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, addressEntity2.getAddressLine3());
        }
        if (addressEntity2.getSuburb() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, addressEntity2.getSuburb());
        }
        if (addressEntity2.getState() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, addressEntity2.getState());
        }
        if (addressEntity2.getPostCode() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, addressEntity2.getPostCode());
        }
        if (addressEntity2.getCountry() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, addressEntity2.getCountry());
        }
        if (addressEntity2.getCountryName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, addressEntity2.getCountryName());
        }
        if (addressEntity2.getDeliveryPointId() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, addressEntity2.getDeliveryPointId());
        }
        if (addressEntity2.getArticleAddressType() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, addressEntity2.getArticleAddressType());
        }
        Integer num = null;
        // Same Boolean encoding as insert (true 1, false 0, null NULL). A stored row and its
        // update stay comparable.
        Integer valueOf = addressEntity2.getInternationalAddress() == null ? null : Integer.valueOf(addressEntity2.getInternationalAddress().booleanValue() ? 1 : 0);
        if (valueOf == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, valueOf.intValue());
        }
        Integer valueOf2 = addressEntity2.getPostalAddress() == null ? null : Integer.valueOf(addressEntity2.getPostalAddress().booleanValue() ? 1 : 0);
        if (valueOf2 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, valueOf2.intValue());
        }
        if (addressEntity2.getCustomerPickupAddress() != null) {
            num = Integer.valueOf(addressEntity2.getCustomerPickupAddress().booleanValue() ? 1 : 0);
        }
        if (num == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, num.intValue());
        }
        if (addressEntity2.getEmail() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, addressEntity2.getEmail());
        }
        if (addressEntity2.getMobile() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, addressEntity2.getMobile());
        }
        if (addressEntity2.getPhone() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, addressEntity2.getPhone());
        }
        // The WHERE key is the same externalId that index 1 writes back. This statement therefore
        // cannot move a row to a new id.
        supportSQLiteStatement.bindString(20, addressEntity2.externalId);
    }

    public AddressUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
