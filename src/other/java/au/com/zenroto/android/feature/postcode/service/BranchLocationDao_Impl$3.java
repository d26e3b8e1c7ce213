/*
 * Updates a branch_location row from a BranchLocation. createQuery rewrites all fourteen columns
 * of the row whose id matches. bind fills placeholders 1 to 14 in the same order as the insert
 * adapter, then fills 15 with the id for the WHERE clause.
 */
package au.com.zenroto.android.feature.postcode.service;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.postcode.model.BranchLocation;

class BranchLocationDao_Impl$3 extends EntityDeletionOrUpdateAdapter<BranchLocation> {
  public BranchLocationDao_Impl$3(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // OR ABORT means a constraint conflict aborts this statement and undoes its changes instead of
    // replacing rows. id is among the SET columns, but it is set to the same value it is matched
    // on.
    return "UPDATE OR ABORT `branch_location` SET `id` = ?,`postcode` = ?,`locality` = ?,`state` = ?,`comments` = ?,`delivery` = ?,`presort` = ?,`parcelzone` = ?,`bspnumber` = ?,`bspname` = ?,`category` = ?,`longitude` = ?,`latitude` = ?,`revision` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, BranchLocation value) {
    stmt.bindLong(1, value.getId());
    // Null fields are written as SQL NULL, so an update clears any column whose model field is
    // null rather than keeping the stored value.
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
    // Placeholder 15 is the WHERE id; if no row has this id, the update changes nothing.
    stmt.bindLong(15, value.getId());
  }
}
