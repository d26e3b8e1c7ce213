/*
 * Builds the UPDATE statement for the Address table and fills its 20 placeholders from one
 * AddressEntity. The first 19 set every column, in the same order and with the same null and
 * Boolean handling as the insert adapter. The 20th selects the row by externalId. Room compiles
 * the query from createQuery and calls bind once per entity updated.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AddressEntity;

class AddressUpdateAdapter extends EntityDeletionOrUpdateAdapter<AddressEntity> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // With OR ABORT, a constraint violation ends this statement with an error and undoes its
        // changes, instead of replacing or ignoring rows. An entity whose externalId matches no
        // stored row updates nothing.
        return "UPDATE OR ABORT `Address` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, AddressEntity addressEntity) {
        // Indexes 1 to 19 follow the SET list. externalId and apcn have no null branch, so both
        // must be set.
        supportSQLiteStatement.bindString(1, addressEntity.externalId);
        supportSQLiteStatement.bindString(2, addressEntity.apcn);
        // Null text fields bind SQL NULL, so an update clears any column whose getter returns null
        // rather than keeping the old value.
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
        // Filled only at the customerPickupAddress step, and left null when that getter returns
        // null.
        Integer customerPickupAddressValue = null;
        // The flags map true to 1, false to 0 and null to NULL. For example, getPostalAddress()
        // returning Boolean.FALSE binds 0 at index 15.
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
        // The contact fields fill indexes 17 to 19, the last of the SET columns.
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
        // Index 20 is the WHERE placeholder and reuses externalId, so an entity updates the row
        // holding its own externalId. Because the SET and WHERE values are read from the same
        // field, this adapter cannot move a row to a different externalId.
        supportSQLiteStatement.bindString(20, addressEntity.externalId);
    }

    public AddressUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
