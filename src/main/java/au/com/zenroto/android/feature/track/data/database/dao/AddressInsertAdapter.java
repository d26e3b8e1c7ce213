package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;

/**
 * Binds one AddressEntity to an INSERT OR REPLACE. A row that clashes on a unique or primary key
 * is deleted and the new row written in its place, so repeated inserts never fail on duplicates.
 */
class AddressInsertAdapter extends EntityInsertionAdapter<AddressEntity> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // The column order fixes the bind indexes 1 to 19 used in bind(). Adding a column needs a
        // placeholder here and a bind at the matching index.
        return "INSERT OR REPLACE INTO `Address` (`externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AddressEntity addressEntity) {
        AddressEntity addressEntity2 = addressEntity;
        // externalId and apcn are bound without a null check. bindString rejects null, so both
        // must be set before insert.
        supportSQLiteStatement.bindString(1, addressEntity2.externalId);
        supportSQLiteStatement.bindString(2, addressEntity2.apcn);
        // Every other text column may be null and is then stored as SQL NULL, not as an empty
        // string.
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
        // num is only used for customerPickupAddress at index 16.
        Integer num = null;
        // Nullable Booleans are stored as INTEGER, with true as 1, false as 0 and null as NULL.
        // All three states round-trip, e.g. FALSE binds 0, not NULL.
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
    }

    public AddressInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
