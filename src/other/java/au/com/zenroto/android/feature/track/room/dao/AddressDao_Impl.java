/*
 * Writes Address records into the Room database table `Address` through a single insertion adapter
 * built in the constructor. The adapter turns each Address into one row of an `INSERT OR REPLACE`
 * statement, with 19 bound parameters in the column order of its SQL. Nullable text fields become
 * SQL NULL, and nullable Boolean flags become 1, 0 or NULL. `insert` and `insertAll` wrap the
 * adapter in an explicit transaction on the shared database handle, so a write is committed only
 * if every bind and execution succeeds.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Address;

import java.util.ArrayList;

/**
 * Room DAO implementation whose public write methods all go through `__db` and
 * `__insertionAdapterOfAddress`, both assigned once in the constructor and never reassigned.
 */
public final class AddressDao_Impl implements AddressDao {
    /**
     * Shared database handle. The transaction calls in insert and insertAll use it, and it is
     * passed to each adapter so their statements compile against the same database.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert. It compiles the SQL from
     * createQuery and calls bind once per Address before executing.
     */
    public final EntityInsertionAdapter<Address> __insertionAdapterOfAddress;

    public AddressDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
            @Override
            public String createQuery() {
                // On a row that collides with an existing one on a uniqueness constraint, SQLite's
                // OR REPLACE removes the old row and inserts the new one, so inserting an existing
                // address overwrites it rather than failing. The 19 placeholders map one-to-one,
                // by position, to the bind indexes below.
                return "INSERT OR REPLACE INTO `Address` (`externalId`,`apcn`,`addressee`,`addressLine1`,`addressLine2`,`addressLine3`,`suburb`,`state`,`postCode`,`country`,`countryName`,`deliveryPointId`,`articleAddressType`,`internationalAddress`,`postalAddress`,`customerPickupAddress`,`email`,`mobile`,`phone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Address address) {
                // externalId and apcn are bound directly with no null branch, unlike every later
                // column, so callers must supply both values.
                supportSQLiteStatement.bindString(1, address.externalId);
                supportSQLiteStatement.bindString(2, address.apcn);
                // Each nullable text column follows the same pattern: bind SQL NULL when the field
                // is null, otherwise bind the string. The index is the column's position in the
                // INSERT list, so addressee, the third column, uses index 3.
                if (address.addressee == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, address.addressee);
                }
                if (address.addressLine1 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, address.addressLine1);
                }
                if (address.addressLine2 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, address.addressLine2);
                }
                if (address.addressLine3 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, address.addressLine3);
                }
                if (address.suburb == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, address.suburb);
                }
                if (address.state == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, address.state);
                }
                if (address.postCode == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, address.postCode);
                }
                if (address.country == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, address.country);
                }
                if (address.countryName == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, address.countryName);
                }
                // deliveryPointId and articleAddressType are stored as plain text at positions 12
                // and 13, with no conversion beyond the null check.
                if (address.deliveryPointId == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, address.deliveryPointId);
                }
                if (address.articleAddressType == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, address.articleAddressType);
                }
                // Booleans are stored as 1/0, null stays null
                final Integer internationalAddressFlag = address.internationalAddress == null ? null : address.internationalAddress ? 1 : 0;
                // The null test runs before the Boolean is read, so unboxing happens only when a
                // value is present. Reading the flag first would throw NullPointerException for a
                // null internationalAddress. Example: Boolean.TRUE gives 1 and bindLong(14, 1),
                // while null gives bindNull(14).
                if (internationalAddressFlag == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, internationalAddressFlag);
                }
                // Same tri-state mapping for postalAddress at position 15: true gives 1, false
                // gives 0, null stays NULL.
                final Integer postalAddressFlag = address.postalAddress == null ? null : address.postalAddress ? 1 : 0;
                if (postalAddressFlag == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, postalAddressFlag);
                }
                // Same tri-state mapping for customerPickupAddress at position 16.
                final Integer customerPickupAddressFlag = address.customerPickupAddress == null ? null : address.customerPickupAddress ? 1 : 0;
                if (customerPickupAddressFlag == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, customerPickupAddressFlag);
                }
                // The contact fields email, mobile and phone fill positions 17 to 19, the last
                // placeholders. A bind index past 19 would not match any placeholder in the
                // INSERT.
                if (address.email == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, address.email);
                }
                if (address.mobile == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, address.mobile);
                }
                if (address.phone == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, address.phone);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<Address>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Address` WHERE `externalId` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Address address) {
                supportSQLiteStatement.bindString(1, address.externalId);
            }
        };
        new EntityDeletionOrUpdateAdapter<Address>(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT `Address` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Address address) {
                supportSQLiteStatement.bindString(1, address.externalId);
                supportSQLiteStatement.bindString(2, address.apcn);
                if (address.addressee == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, address.addressee);
                }
                if (address.addressLine1 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, address.addressLine1);
                }
                if (address.addressLine2 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, address.addressLine2);
                }
                if (address.addressLine3 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, address.addressLine3);
                }
                if (address.suburb == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, address.suburb);
                }
                if (address.state == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, address.state);
                }
                if (address.postCode == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, address.postCode);
                }
                if (address.country == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, address.country);
                }
                if (address.countryName == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, address.countryName);
                }
                if (address.deliveryPointId == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, address.deliveryPointId);
                }
                if (address.articleAddressType == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, address.articleAddressType);
                }
                final Integer internationalAddressFlag = address.internationalAddress == null ? null : address.internationalAddress ? 1 : 0;
                if (internationalAddressFlag == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, internationalAddressFlag);
                }
                final Integer postalAddressFlag = address.postalAddress == null ? null : address.postalAddress ? 1 : 0;
                if (postalAddressFlag == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, postalAddressFlag);
                }
                final Integer customerPickupAddressFlag = address.customerPickupAddress == null ? null : address.customerPickupAddress ? 1 : 0;
                if (customerPickupAddressFlag == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, customerPickupAddressFlag);
                }
                if (address.email == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, address.email);
                }
                if (address.mobile == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, address.mobile);
                }
                if (address.phone == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, address.phone);
                }
                supportSQLiteStatement.bindString(20, address.externalId);
            }
        };
    }

    /**
     * Inserts or replaces one Address inside its own transaction. The row becomes visible only
     * after endTransaction commits.
     */
    @Override
    public void insert(final Address address) {
        // Room's guard against running this blocking write while a coroutine-suspending
        // transaction is in progress on this database. It runs before beginTransaction so no
        // transaction is opened when the call is refused.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAddress.insert(address);
            // Reached only if the adapter's insert returned without throwing. Without this mark,
            // endTransaction would roll the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs on success and on exception alike, so the transaction is always closed. It
            // commits if setTransactionSuccessful was called and rolls back otherwise.
            this.__db.endTransaction();
        }
    }

    /**
     * Writes every Address in the list within one transaction, so the batch is all-or-nothing. For
     * example, with three addresses where the second insert throws, the first is rolled back and
     * none are stored. An empty list binds nothing and commits an empty transaction.
     */
    @Override
    public void insertAll(final ArrayList<Address> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter reuses its one compiled statement for every element, rebinding all 19
            // parameters per Address. Elements are written in list order, so a later element that
            // replaces an earlier conflicting one wins.
            this.__insertionAdapterOfAddress.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


}
