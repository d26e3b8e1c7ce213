package au.com.zenroto.android.feature.geofence.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import au.com.zenroto.android.feature.geofence.data.database.dao.GeoFenceDao;
import au.com.zenroto.android.feature.geofence.data.database.dao.GeoFenceDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the geoFence database. The delegate is built with version 2.
 */
public final class GeoFenceDatabase_Impl extends GeoFenceDatabase
{
    public volatile GeoFenceDao_Impl daoImpl;

    // builds the SQLite open helper for the geoFence schema
    @Override
    public final SupportSQLiteOpenHelper j(DatabaseConfiguration config) {
        // The first hash passed here must equal the hash written to room_master_table in
        // createAllTables. Changing the schema without updating both makes Room treat the stored
        // database as a different schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void a(FrameworkSQLiteDatabase _db) { // createAllTables
                // Column names, types and NOT NULL flags must match the TableInfo built in
                // onValidateSchema. Any difference makes validation fail when the database is
                // opened.
                _db.v("CREATE TABLE IF NOT EXISTS `geoFence` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `awareness_activity` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this id, so recreating tables never
                // leaves two stored hashes.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a9022be8c5ae8a6c87eb7eddf96b4ae')");
            }

            @Override
            public void b(FrameworkSQLiteDatabase _db) { // dropAllTables
                _db.v("DROP TABLE IF EXISTS `geoFence`");
                ArrayList g = GeoFenceDatabase_Impl.this.g;
                if (g != null) {
                    for (int _i = 0, _size = g.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) g.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void c(FrameworkSQLiteDatabase _db) { // onCreate
                ArrayList g = GeoFenceDatabase_Impl.this.g;
                if (g != null) {
                    for (int _i = 0, _size = g.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) g.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void d(FrameworkSQLiteDatabase _db) { // onOpen
                // The opened database is stored first, so the steps that follow in this method
                // already find it set.
                GeoFenceDatabase_Impl.this.a = _db;
                GeoFenceDatabase_Impl.this.p(_db);
                ArrayList g = GeoFenceDatabase_Impl.this.g;
                if (g != null) {
                    for (int _i = 0, _size = g.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void e(FrameworkSQLiteDatabase _db) { // onPreMigrate
                DBUtil.a(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult f(FrameworkSQLiteDatabase _db) { // onValidateSchema
                // Capacity 5 matches the five columns. id is the only column with 1 as its first
                // argument, which matches PRIMARY KEY(`id`).
                final HashMap<String, TableInfo.Column> _columnsGeoFence = new HashMap<String, TableInfo.Column>(5);
                _columnsGeoFence.put("id", new TableInfo.Column(1, "id", true, "TEXT", null, 1));
                _columnsGeoFence.put("latitude", new TableInfo.Column(0, "latitude", true, "REAL", null, 1));
                _columnsGeoFence.put("longitude", new TableInfo.Column(0, "longitude", true, "REAL", null, 1));
                _columnsGeoFence.put("radius", new TableInfo.Column(0, "radius", true, "INTEGER", null, 1));
                _columnsGeoFence.put("awareness_activity", new TableInfo.Column(0, "awareness_activity", true, "TEXT", null, 1));
                // No foreign keys or indices are expected. Adding an index to the table also
                // requires adding it here, or validation fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeoFence = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeoFence = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeoFence = new TableInfo("geoFence", _columnsGeoFence, _foreignKeysGeoFence, _indicesGeoFence);
                final TableInfo _existingGeoFence = TableInfo.a(_db, "geoFence");
                // Any difference between the expected and on-disk table returns an invalid result
                // describing both, and Room then refuses the open.
                if (!_infoGeoFence.equals(_existingGeoFence)) {
                    return new RoomOpenHelper.ValidationResult(false, "geoFence(au.com.zenroto.android.feature.geofence.data.database.entity."
                            + "GeoFenceEntity).\n"
                            + " Expected:\n" + _infoGeoFence + "\n"
                            + " Found:\n" + _existingGeoFence);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1a9022be8c5ae8a6c87eb7eddf96b4ae", "cb853c4be8975e3834aeef926fe7e024");
        // The builder takes the context, config.b and the Room callback, so create, open and
        // migrate go through the delegate above.
        final Context _context = config.a;
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
        _builder.b = config.b;
        _builder.c = _openCallback;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.a();
        final SupportSQLiteOpenHelper _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    // tracks invalidation of the geoFence table
    @Override
    public final InvalidationTracker i() {
        // There are no shadow tables or views, so both maps are empty and only geoFence is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geoFence");
    }

    @Override
    public final GeoFenceDao getGeoFenceDao() {
        // Double-checked lazy creation. daoImpl is volatile, so the unlocked read sees a fully
        // built DAO. The second check inside the lock stops two threads from each creating one.
        if (daoImpl != null) {
            return daoImpl;
        } else {
            synchronized(this) {
                if(daoImpl == null) {
                    daoImpl = new GeoFenceDao_Impl(this);
                }
                return daoImpl;
            }
        }
    }

    // no automatic migrations
    @Override
    public final List k(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList();
    }

    // no auto-migration specs are required
    @Override
    public final Set<Class<Object>> m() {
        return new HashSet<>();
    }

    // the DAO needs no type converters
    @Override
    public final Map<Class<?>, List<Class<?>>> n() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GeoFenceDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
