/*
 * Implements GeoFenceDao over a RoomDatabase. insert writes through the insert adapter, delete
 * reuses one shared delete statement, and getAll wraps a GeoFenceDao_Impl$5 callable, which reads
 * the rows, in a SingleCreate. The insert adapter and delete statement are built once in the
 * constructor and kept for the DAO's lifetime.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.smartnotification.model.GeoFence;

import lambdas.AddressBookSaveAction;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

public final class GeoFenceDao_Impl implements GeoFenceDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<GeoFence> insertAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public GeoFenceDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertAdapter = new GeoFenceDao_Impl$1(db);
    new GeoFenceDao_Impl$2(db);
    new GeoFenceDao_Impl$3(db);
    this.deleteStatement = new GeoFenceDao_Impl$4(db);
  }

  @Override
  public final void insert(GeoFence event) {
    GeoFence fence = (GeoFence) event;
    db.f();
    db.g();
    try {
      insertAdapter.insert(fence);
      db.u();
    } finally {
      db.o();
    }
  }

  @Override
  public final void delete(String id) {
    db.f();
    // The statement is acquired before the transaction steps and released in the outer finally, so
    // it returns to deleteStatement even when executing it throws.
    SupportSQLiteStatement stmt = deleteStatement.acquire();
    stmt.t(1, id);
    try {
      db.g();
      try {
        stmt.z();
        db.u();
      } finally {
        db.o();
      }
    } finally {
      deleteStatement.release(stmt);
    }
  }

  @Override
  public final SingleCreate getAll() {
    final String _sql = "SELECT * from geoFence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(0, _sql);
    // The callable keeps this DAO and the query, so the rows can be read after getAll has
    // returned.
    final GeoFenceDao_Impl$5 _callable = new GeoFenceDao_Impl$5(this, _statement);
    final AddressBookSaveAction _source = new AddressBookSaveAction(_callable, 4);
    return new SingleCreate<>(_source);
  }
}
