/*
 * Binds one BranchLocation into an INSERT OR REPLACE on branch_location. createQuery supplies SQL
 * with fourteen placeholders in column order, and bind fills placeholder n with the nth field, id
 * first and revision last.
 */
package au.com.zenroto.android.feature.postcode.service;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.postcode.model.BranchLocation;

class BranchLocationDao_Impl$1 extends EntityInsertionAdapter<BranchLocation> {
  public BranchLocationDao_Impl$1(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL instead of an id of 0, so a new model with id 0 does not write an
    // explicit 0 key. OR REPLACE makes an insert that collides with an existing row's unique key
    // replace that row instead of failing.
    return "INSERT OR REPLACE INTO `branch_location` (`id`,`postcode`,`locality`,`state`,`comments`,`delivery`,`presort`,`parcelzone`,`bspnumber`,`bspname`,`category`,`longitude`,`latitude`,`revision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BranchLocation value) {
    // id is a primitive and is always bound, and placeholder 1 feeds the nullif above.
    stmt.bindLong(1, value.getId());
    // Nullable Strings go through bindNull, since bindString is for non-null text; every text
    // field from postcode to revision follows this pattern.
    if (value.getPostcode() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPostcode());
    }
    if (value.getLocality() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getLocality());
    }
    if (value.getState() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getState());
    }
    if (value.getComments() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getComments());
    }
    if (value.getDelivery() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDelivery());
    }
    if (value.getPresort() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getPresort());
    }
    if (value.getParcelzone() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getParcelzone());
    }
    if (value.getBspnumber() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getBspnumber());
    }
    if (value.getBspname() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getBspname());
    }
    if (value.getCategory() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getCategory());
    }
    // Coordinates are bound as text, not as numbers, and are read back as strings.
    if (value.getLongitude() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getLongitude());
    }
    if (value.getLatitude() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getLatitude());
    }
    if (value.getRevision() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getRevision());
    }
  }
}
