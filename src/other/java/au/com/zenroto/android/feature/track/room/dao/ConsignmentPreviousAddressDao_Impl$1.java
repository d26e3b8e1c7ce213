/*
 * Builds the insert statement that stores one ConsignmentPreviousAddress in its own table, with
 * the same nineteen columns as the current-address table. createQuery gives the SQL once and bind
 * fills placeholders 1 to 19 in column-list order, so the list and the bind indexes must always be
 * edited together. Strings map to text or SQL NULL, and the three Boolean flags map to 1, 0 or
 * NULL.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress;

/**
 * Insertion adapter whose statement is prepared from createQuery and reused; bind is called for
 * each entity before execution.
 */
class ConsignmentPreviousAddressDao_Impl$1 extends EntityInsertionAdapter<au.com.zenroto.android.feature.track.room.entity.ConsignmentPreviousAddress> {
    public ConsignmentPreviousAddressDao_Impl$1(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE means a row that collides with a stored row on a unique or primary key
        // replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `ConsignmentPreviousAddress` (`externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ConsignmentPreviousAddress address) {
        // externalId and apcn are bound without a null check, so both must be non-null; the
        // remaining text columns accept NULL.
        statement.bindString(1, address.externalId);

        statement.bindString(2, address.apcn);

        // Every optional string binds SQL NULL when null and the value otherwise, each at a fixed
        // index, so a null never shifts the later placeholders.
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
        // num is used only for the third flag; the first two are bound straight from their
        // Boolean.
        Integer num = null;
        if (internationalAddress == null) {
            statement.bindNull(14);
        } else {
            // For example Boolean.TRUE binds 1 at index 14 and Boolean.FALSE binds 0.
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
            // customerPickupAddress is converted through an Integer: null keeps num null and binds
            // NULL at 16, true gives 1 and false gives 0, the same encoding as the other flags.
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

        // phone fills index 19, the last placeholder; a new column needs both a new name in the
        // column list and a new bind here.
        if (address.phone == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, address.phone);
        }
    }
}
