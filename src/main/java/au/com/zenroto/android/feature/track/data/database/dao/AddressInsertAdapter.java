/*
 * Builds the INSERT OR REPLACE statement for the Address table and fills its 19 placeholders from
 * one AddressEntity. Room compiles the query from createQuery and calls bind for each entity
 * written, so the column list in the query and the indexes used in bind must stay in the same
 * order. Strings are bound as text or NULL, and the three Boolean fields as 1, 0 or NULL.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;

class AddressInsertAdapter extends EntityInsertionAdapter<AddressEntity> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and the new
        // one written in its place, rather than the insert failing. Adding a column here needs a
        // matching placeholder and bind call.
        return "INSERT OR REPLACE INTO `Address` (`externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AddressEntity addressEntity) {
        // Placeholder indexes are 1-based and follow the column list, so externalId is 1 and phone
        // is 19. externalId and apcn have no null branch, so callers must set both.
        supportSQLiteStatement.bindString(1, addressEntity.externalId);
        supportSQLiteStatement.bindString(2, addressEntity.apcn);
        // Each nullable text field has the same shape: a null getter result binds SQL NULL, and
        // anything else binds the string at that column's index.
        if (addressEntity.getAddressee() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, addressEntity.getAddressee());
        }
        if (addressEntity.getAddressLine1() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, addressEntity.getAddressLine1());
        }
        if (addressEntity.getAddressLine2() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, addressEntity.getAddressLine2());
        }
        if (addressEntity.getAddressLine3() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, addressEntity.getAddressLine3());
        }
        if (addressEntity.getSuburb() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, addressEntity.getSuburb());
        }
        if (addressEntity.getState() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, addressEntity.getState());
        }
        if (addressEntity.getPostCode() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, addressEntity.getPostCode());
        }
        if (addressEntity.getCountry() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, addressEntity.getCountry());
        }
        if (addressEntity.getCountryName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, addressEntity.getCountryName());
        }
        if (addressEntity.getDeliveryPointId() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, addressEntity.getDeliveryPointId());
        }
        if (addressEntity.getArticleAddressType() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, addressEntity.getArticleAddressType());
        }
        // Declared before the other two flags but only filled at the customerPickupAddress step.
        // It stays null when that getter returns null, which gives the same result as the
        // ternaries used for the other flags.
        Integer customerPickupAddressValue = null;
        // A Boolean is stored as an INTEGER: Boolean.TRUE gives 1, Boolean.FALSE gives 0, and null
        // leaves the column NULL, so the three states stay distinct.
        Integer internationalAddressValue = addressEntity.getInternationalAddress() == null ? null : Integer.valueOf(addressEntity.getInternationalAddress().booleanValue() ? 1 : 0);
        if (internationalAddressValue == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, internationalAddressValue.intValue());
        }
        Integer postalAddressValue = addressEntity.getPostalAddress() == null ? null : Integer.valueOf(addressEntity.getPostalAddress().booleanValue() ? 1 : 0);
        if (postalAddressValue == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, postalAddressValue.intValue());
        }
        if (addressEntity.getCustomerPickupAddress() != null) {
            customerPickupAddressValue = Integer.valueOf(addressEntity.getCustomerPickupAddress().booleanValue() ? 1 : 0);
        }
        if (customerPickupAddressValue == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, customerPickupAddressValue.intValue());
        }
        // The contact fields take the last three placeholders, 17 to 19, after the flags.
        if (addressEntity.getEmail() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, addressEntity.getEmail());
        }
        if (addressEntity.getMobile() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, addressEntity.getMobile());
        }
        if (addressEntity.getPhone() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, addressEntity.getPhone());
        }
    }

    public AddressInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
