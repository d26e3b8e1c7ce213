/*
 * Updates an existing ConsignmentAddress row in place from an entity's fields. The SQL sets all
 * nineteen columns and picks the row by externalId; bind fills placeholders 1 to 19 in column
 * order and then 20 for the WHERE clause. A row is found through the entity's own externalId, and
 * if none matches, nothing is changed and nothing is inserted.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress;

class ConsignmentAddressDao_Impl$3 extends EntityDeletionOrUpdateAdapter<au.com.zenroto.android.feature.track.room.entity.ConsignmentAddress> {
    public ConsignmentAddressDao_Impl$3(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its change rather
        // than replace or skip rows. SET externalId and WHERE externalId take the same value, so
        // this statement never changes a row's key.
        return "UPDATE OR ABORT `ConsignmentAddress` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ConsignmentAddress address) {
        // externalId and apcn are bound without a null check, so both must be non-null.
        statement.bindString(1, address.externalId);

        statement.bindString(2, address.apcn);

        // A null optional field binds SQL NULL, which clears that column on the stored row instead
        // of keeping its old value.
        if (address.addressee == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, address.addressee);
        }

        if (address.addressLine1 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, address.addressLine1);
        }

        if (address.addressLine2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, address.addressLine2);
        }

        if (address.addressLine3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, address.addressLine3);
        }

        if (address.suburb == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, address.suburb);
        }

        if (address.state == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, address.state);
        }

        if (address.postCode == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, address.postCode);
        }

        if (address.country == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, address.country);
        }

        if (address.countryName == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, address.countryName);
        }

        if (address.deliveryPointId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, address.deliveryPointId);
        }

        if (address.articleAddressType == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, address.articleAddressType);
        }

        // Booleans are stored as 1/0, null stays null
        Boolean internationalAddress = address.internationalAddress;
        // num is filled only for the third flag; the first two are bound directly.
        Integer num = null;
        if (internationalAddress == null) {
            statement.bindNull(14);
        } else {
            // true becomes 1 and false becomes 0; a null flag is written as NULL, overwriting any
            // flag already stored.
            statement.bindLong(14, internationalAddress.booleanValue() ? 1 : 0);
        }

        Boolean postalAddress = address.postalAddress;
        if (postalAddress == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, postalAddress.booleanValue() ? 1 : 0);
        }

        Boolean customerPickupAddress = address.customerPickupAddress;
        if (customerPickupAddress != null) {
            // For example customerPickupAddress = false gives num 0 and binds 0 at index 16; null
            // leaves num null and binds NULL there.
            num = Integer.valueOf(customerPickupAddress.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, num.intValue());
        }

        if (address.email == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, address.email);
        }

        if (address.mobile == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, address.mobile);
        }

        // phone is the last SET column at 19; the WHERE key follows at 20 and reuses externalId.
        if (address.phone == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, address.phone);
        }

        // WHERE clause key
        statement.bindString(20, address.externalId);
    }
}
