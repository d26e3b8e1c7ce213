/*
 * Room database holding the single geoFence table. j builds the open helper around a
 * RoomOpenHelper whose delegate creates, drops and validates the table and passes the opened
 * database to registered callbacks. getGeoFenceDao lazily creates one GeoFenceDao_Impl shared by
 * all callers. i sets up invalidation tracking for geoFence, k and m return empty collections, and
 * n maps GeoFenceDao to an empty class list.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.google.android.gms.internal.contextmanager.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeoFenceDatabase_Impl extends GeoFenceDatabase {
  /**
   * volatile so a DAO published inside the synchronized block is seen by threads that read the
   * field without taking the lock in getGeoFenceDao.
   */
  public volatile GeoFenceDao_Impl _geoFenceDao;

  @Override
  public final SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public final void a(FrameworkSQLiteDatabase _db) {
        // The table mirrors GeoFence: all five columns are NOT NULL, and id is the text primary
        // key that OR REPLACE inserts and delete-by-id rely on.
        _db.s("CREATE TABLE IF NOT EXISTS `geoFence` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `awareness_activity` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE keeps a single row in the master table with the same fixed id, however
        // often this runs.
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a9022be8c5ae8a6c87eb7eddf96b4ae')");
      }

      @Override
      public final void b(FrameworkSQLiteDatabase _db) {
        // Only the geoFence table is dropped; the master table is left in place.
        _db.s("DROP TABLE IF EXISTS `geoFence`");
        List _callbacks = GeoFenceDatabase_Impl.this.g;
        if (_callbacks != null) {
          // registered callbacks take no action here
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void c(FrameworkSQLiteDatabase _db) {
        List _callbacks = GeoFenceDatabase_Impl.this.g;
        if (_callbacks != null) {
          // registered callbacks take no action here
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void d(FrameworkSQLiteDatabase _db) {
        GeoFenceDatabase_Impl.this.a = _db;
        GeoFenceDatabase_Impl.this.p(_db);
        List _callbacks = GeoFenceDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Unlike the two methods above, this one hands the database to each registered callback,
          // after the database has been stored and p has been called.
          for (RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public final void f(FrameworkSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      @Override
      public final void e() {
      }

      @Override
      public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGeoFence = new HashMap<String, TableInfo.Column>(5);
        // Only id gets 1 in the fourth argument, matching its PRIMARY KEY in the CREATE statement;
        // the other columns get 0.
        _columnsGeoFence.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsGeoFence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsGeoFence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsGeoFence.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysGeoFence = a_2.p(_columnsGeoFence, "awareness_activity",
            new TableInfo.Column("awareness_activity", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesGeoFence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoFence = new TableInfo("geoFence", _columnsGeoFence, _foreignKeysGeoFence, _indicesGeoFence);
        final TableInfo _existingGeoFence = TableInfo.a(_db, "geoFence");
        // Any difference between the expected TableInfo and the one read from the database gives a
        // failed result whose message prints both, expected first.
        if (! _infoGeoFence.equals(_existingGeoFence)) {
          return new RoomOpenHelper.ValidationResult(false,
              a_2.l("geoFence(au.com.zenroto.android.feature.smartnotification.model.GeoFence).\n Expected:\n",
                  _infoGeoFence, "\n Found:\n", _existingGeoFence));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1a9022be8c5ae8a6c87eb7eddf96b4ae", "cb853c4be8975e3834aeef926fe7e024");
    final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.a(configuration.a);
    builder.b = configuration.b;
    builder.c = _openCallback;
    final SupportSQLiteOpenHelper.Configuration configuration1 = builder.a();
    return configuration.c.a(configuration1);
  }

  @Override
  public final InvalidationTracker i() {
    // No shadow tables or views are declared, so invalidation tracking covers only the geoFence
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geoFence");
  }

  @Override
  public final List k(LinkedHashMap map) {
    return new ArrayList<>();
  }

  @Override
  public final Set<Class<Object>> m() {
    return new HashSet<>();
  }

  @Override
  public final GeoFenceDao getGeoFenceDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from each creating a DAO.
    if (_geoFenceDao != null) {
      return _geoFenceDao;
    } else {
      synchronized(this) {
        if(_geoFenceDao == null) {
          _geoFenceDao = new GeoFenceDao_Impl(this);
        }
        return _geoFenceDao;
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> n() {
    final HashMap<Class<?>, List<Class<?>>> _dao = new HashMap<Class<?>, List<Class<?>>>();
    _dao.put(GeoFenceDao.class, Collections.emptyList());
    return _dao;
  }
}
