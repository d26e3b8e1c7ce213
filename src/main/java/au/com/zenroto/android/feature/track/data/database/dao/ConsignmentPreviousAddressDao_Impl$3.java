/*
 * Writes every column of a ConsignmentPreviousAddressEntity over the row whose externalId matches.
 * bind fills 20 placeholders. Indexes 1 to 19 are the SET values, in the same order and with the
 * same null and Boolean handling as the insert adapter. Index 20 is the WHERE key. With UPDATE OR
 * ABORT, a constraint violation aborts the statement and undoes its changes instead of replacing
 * other rows.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity;

/**
 * The same externalId field feeds both the SET value at index 1 and the WHERE match at index 20.
 * As a result, this update rewrites the other columns but never moves a row to a new externalId.
 */
class ConsignmentPreviousAddressDao_Impl$3 extends EntityDeletionOrUpdateAdapter<ConsignmentPreviousAddressEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ConsignmentPreviousAddressEntity consignmentPreviousAddressEntity) {
        // externalId and apcn have no null fallback, so both must be non-null before bind runs.
        supportSQLiteStatement.bindString(1, consignmentPreviousAddressEntity.externalId);
        supportSQLiteStatement.bindString(2, consignmentPreviousAddressEntity.apcn);
        // Optional strings at indexes 3 to 13 get bindNull when absent and bindString otherwise.
        // Each index pairs with the SET column in the same position in createQuery.
        if (consignmentPreviousAddressEntity.getAddressee() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, consignmentPreviousAddressEntity.getAddressee());
        }
        if (consignmentPreviousAddressEntity.getAddressLine1() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, consignmentPreviousAddressEntity.getAddressLine1());
        }
        if (consignmentPreviousAddressEntity.getAddressLine2() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, consignmentPreviousAddressEntity.getAddressLine2());
        }
        if (consignmentPreviousAddressEntity.getAddressLine3() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, consignmentPreviousAddressEntity.getAddressLine3());
        }
        if (consignmentPreviousAddressEntity.getSuburb() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, consignmentPreviousAddressEntity.getSuburb());
        }
        if (consignmentPreviousAddressEntity.getState() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, consignmentPreviousAddressEntity.getState());
        }
        if (consignmentPreviousAddressEntity.getPostCode() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, consignmentPreviousAddressEntity.getPostCode());
        }
        if (consignmentPreviousAddressEntity.getCountry() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, consignmentPreviousAddressEntity.getCountry());
        }
        if (consignmentPreviousAddressEntity.getCountryName() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, consignmentPreviousAddressEntity.getCountryName());
        }
        if (consignmentPreviousAddressEntity.getDeliveryPointId() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, consignmentPreviousAddressEntity.getDeliveryPointId());
        }
        if (consignmentPreviousAddressEntity.getArticleAddressType() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, consignmentPreviousAddressEntity.getArticleAddressType());
        }
        Integer pickupFlag = null;
        // Flags map TRUE to 1 and FALSE to 0, and leave null as NULL. For example, postalAddress =
        // Boolean.TRUE binds 1L at index 15. Reusing flag for index 15 is safe because index 14
        // has already been bound.
        Integer flag = consignmentPreviousAddressEntity.getInternationalAddress() == null ? null : Integer.valueOf(consignmentPreviousAddressEntity.getInternationalAddress().booleanValue() ? 1 : 0);
        if (flag == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindLong(14, flag.intValue());
        }
        flag = consignmentPreviousAddressEntity.getPostalAddress() == null ? null : Integer.valueOf(consignmentPreviousAddressEntity.getPostalAddress().booleanValue() ? 1 : 0);
        if (flag == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindLong(15, flag.intValue());
        }
        // pickupFlag keeps its null initial value unless customerPickupAddress is set, which makes
        // index 16 NULL.
        if (consignmentPreviousAddressEntity.getCustomerPickupAddress() != null) {
            pickupFlag = Integer.valueOf(consignmentPreviousAddressEntity.getCustomerPickupAddress().booleanValue() ? 1 : 0);
        }
        if (pickupFlag == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, pickupFlag.intValue());
        }
        if (consignmentPreviousAddressEntity.getEmail() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, consignmentPreviousAddressEntity.getEmail());
        }
        if (consignmentPreviousAddressEntity.getMobile() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, consignmentPreviousAddressEntity.getMobile());
        }
        // phone at index 19 is the last SET value. Index 20 follows as the key.
        if (consignmentPreviousAddressEntity.getPhone() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, consignmentPreviousAddressEntity.getPhone());
        }
        // This is the WHERE placeholder. When no row has this externalId, the update changes
        // nothing and raises no error.
        supportSQLiteStatement.bindString(20, consignmentPreviousAddressEntity.externalId);
    }

    public ConsignmentPreviousAddressDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The SET list order defines indexes 1 to 19, and the WHERE clause uses index 20. Any
        // change here must be mirrored in bind.
        return "UPDATE OR ABORT `ConsignmentPreviousAddress` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
    }
}
