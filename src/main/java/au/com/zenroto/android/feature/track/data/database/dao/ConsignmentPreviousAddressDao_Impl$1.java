/*
 * Turns one ConsignmentPreviousAddressEntity into the 19 bound values of an INSERT OR REPLACE on
 * the ConsignmentPreviousAddress table. The base EntityInsertionAdapter compiles the SQL from
 * createQuery and calls bind for each entity before running it. Because of that, bind must fill
 * the placeholders in exactly the column order that SQL lists. A nullable string field is stored
 * as SQL NULL rather than bound as text. A Boolean flag is stored as 1, 0 or NULL, so the column
 * keeps three states.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.ConsignmentPreviousAddressEntity;

/**
 * Serves as the insertion adapter of ConsignmentPreviousAddressDao_Impl. Under the REPLACE
 * conflict policy, a row that collides on a unique or primary-key column is replaced instead of
 * making the insert fail.
 */
class ConsignmentPreviousAddressDao_Impl$1 extends EntityInsertionAdapter<ConsignmentPreviousAddressEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ConsignmentPreviousAddressEntity consignmentPreviousAddressEntity) {
        // externalId and apcn are bound with bindString and have no null fallback, unlike the
        // later columns. Callers must therefore supply both as non-null.
        supportSQLiteStatement.bindString(1, consignmentPreviousAddressEntity.externalId);
        supportSQLiteStatement.bindString(2, consignmentPreviousAddressEntity.apcn);
        // Indexes 3 to 13 all follow the same pattern. When the getter returns null the slot gets
        // bindNull, otherwise it gets bindString. Indexes are 1-based and match the column
        // positions in createQuery.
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
        // pickupFlag only gets a value for index 16. The variable flag is reused for indexes 14
        // and 15.
        Integer pickupFlag = null;
        // Boolean to integer: TRUE becomes 1 and FALSE becomes 0, while null stays null. For
        // example, internationalAddress = Boolean.FALSE binds 0L at index 14, and a null
        // internationalAddress binds NULL.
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
        // Applies the same three-state mapping, written as an if. pickupFlag stays null unless
        // customerPickupAddress is non-null, so NULL is bound at index 16.
        if (consignmentPreviousAddressEntity.getCustomerPickupAddress() != null) {
            pickupFlag = Integer.valueOf(consignmentPreviousAddressEntity.getCustomerPickupAddress().booleanValue() ? 1 : 0);
        }
        if (pickupFlag == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindLong(16, pickupFlag.intValue());
        }
        // The contact fields take indexes 17 to 19. The statement has exactly 19 placeholders, so
        // binding has to end at index 19.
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
        if (consignmentPreviousAddressEntity.getPhone() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, consignmentPreviousAddressEntity.getPhone());
        }
    }

    /**
     * The adapter keeps the database so the base class can prepare and reuse the compiled
     * statement against it.
     */
    public ConsignmentPreviousAddressDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The column list fixes placeholder indexes 1 to 19 for bind. Adding or reordering a
        // column here needs the same change in bind, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `ConsignmentPreviousAddress` (`externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
