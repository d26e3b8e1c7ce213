/*
 * Rewrites an existing ConsignmentAddress row from a ConsignmentAddressEntity. Room builds the
 * UPDATE from createQuery(), and bind() fills its 20 placeholders: 19 for the SET list and one for
 * the WHERE key. The row is found by externalId, so an entity whose externalId matches no row
 * changes nothing. UPDATE OR ABORT means a constraint violation stops the statement with an error
 * instead of replacing or ignoring rows.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentAddressEntity;

class ConsignmentAddressUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConsignmentAddressEntity> {
    public ConsignmentAddressUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 19 follow the SET column order and must line up with bind(). The WHERE
        // placeholder comes after them all as number 20.
        return "UPDATE OR ABORT `ConsignmentAddress` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ConsignmentAddressEntity value) {
        // externalId fills both index 1 and index 20, so the key is set to the same value it is
        // matched on. For example, externalId "A" gives SET externalId = A ... WHERE externalId =
        // A. Neither externalId nor apcn has a null branch, so both must be non-null.
        stmt.bindString(1, value.externalId);
        stmt.bindString(2, value.apcn);
        // Each optional text field binds SQL NULL when its getter returns null, so an update
        // clears any column the entity leaves null instead of keeping the old value.
        if (value.getAddressee() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAddressee());
        }
        if (value.getAddressLine1() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getAddressLine2());
        }
        if (value.getAddressLine3() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getAddressLine3());
        }
        if (value.getSuburb() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getSuburb());
        }
        if (value.getState() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getState());
        }
        if (value.getPostCode() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getPostCode());
        }
        if (value.getCountry() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getCountry());
        }
        if (value.getCountryName() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getCountryName());
        }
        if (value.getDeliveryPointId() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getDeliveryPointId());
        }
        if (value.getArticleAddressType() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getArticleAddressType());
        }
        // Nullable Boolean flags become integers: null binds NULL, true binds 1 and false binds 0.
        // For example, a customerPickupAddress of true binds index 16 to 1.
        final Integer _tmp;
        if (value.getInternationalAddress() == null) {
            _tmp = null;
        } else {
            _tmp = value.getInternationalAddress() ? 1 : 0;
        }
        if (_tmp == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindLong(14, _tmp);
        }
        final Integer _tmp_1;
        if (value.getPostalAddress() == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = value.getPostalAddress() ? 1 : 0;
        }
        if (_tmp_1 == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getCustomerPickupAddress() == null) {
            _tmp_2 = null;
        } else {
            _tmp_2 = value.getCustomerPickupAddress() ? 1 : 0;
        }
        if (_tmp_2 == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindLong(16, _tmp_2);
        }
        // Email, mobile and phone take indexes 17 to 19 and close the SET list, so the WHERE key
        // has to follow at index 20.
        if (value.getEmail() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.getEmail());
        }
        if (value.getMobile() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.getMobile());
        }
        if (value.getPhone() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.getPhone());
        }
        // Key for the WHERE clause
        stmt.bindString(20, value.externalId);
    }
}
