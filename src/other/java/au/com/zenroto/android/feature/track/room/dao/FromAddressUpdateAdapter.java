/*
 * Supplies the UPDATE statement and binding that rewrite a stored FromAddress whose externalId
 * matches the given object's. bind fills placeholders 1 to 19 with the new values, using the same
 * order and null rules as the insertion adapter. It then binds placeholder 20 with the key for the
 * WHERE clause. Any change to the columns has to be mirrored in the SET list, the bind indexes and
 * the final key index.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.FromAddress;

class FromAddressUpdateAdapter extends EntityDeletionOrUpdateAdapter<FromAddress> {
  public FromAddressUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT stops and undoes only this statement if a change breaks a constraint. A WHERE that
    // matches no row is not an error and changes nothing.
    return "UPDATE OR ABORT `FromAddress` SET `externalId` = ?,`apcn` = ?,`addressee` = ?,`addressLine1` = ?,`addressLine2` = ?,`addressLine3` = ?,`suburb` = ?,`state` = ?,`postCode` = ?,`country` = ?,`countryName` = ?,`deliveryPointId` = ?,`articleAddressType` = ?,`internationalAddress` = ?,`postalAddress` = ?,`customerPickupAddress` = ?,`email` = ?,`mobile` = ?,`phone` = ? WHERE `externalId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, FromAddress value) {
    // Setting externalId to the same value the WHERE clause searches for keeps the row's key
    // unchanged.
    stmt.bindString(1, value.externalId);
    stmt.bindString(2, value.apcn);
    if (value.addressee == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.addressee);
    }
    if (value.addressLine1 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.addressLine1);
    }
    if (value.addressLine2 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.addressLine2);
    }
    if (value.addressLine3 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.addressLine3);
    }
    if (value.suburb == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.suburb);
    }
    if (value.state == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.state);
    }
    if (value.postCode == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.postCode);
    }
    if (value.country == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.country);
    }
    if (value.countryName == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.countryName);
    }
    if (value.deliveryPointId == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.deliveryPointId);
    }
    if (value.articleAddressType == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.articleAddressType);
    }
    // The Booleans are stored as integers: true is 1, false is 0 and null stays NULL. For example,
    // internationalAddress false binds 0 at placeholder 14.
    final Integer _tmp;
    if (value.internationalAddress == null) {
      _tmp = null;
    } else {
      _tmp = value.internationalAddress ? 1 : 0;
    }
    if (_tmp == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, _tmp);
    }
    final Integer _tmp_1;
    if (value.postalAddress == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.postalAddress ? 1 : 0;
    }
    if (_tmp_1 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindLong(15, _tmp_1);
    }
    final Integer _tmp_2;
    if (value.customerPickupAddress == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.customerPickupAddress ? 1 : 0;
    }
    if (_tmp_2 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindLong(16, _tmp_2);
    }
    if (value.email == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.email);
    }
    if (value.mobile == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.mobile);
    }
    if (value.phone == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.phone);
    }
    // The WHERE key comes last: with nineteen SET columns it must sit at index 20, and it repeats
    // the externalId bound at placeholder 1.
    stmt.bindString(20, value.externalId);
  }
}
