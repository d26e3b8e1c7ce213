/*
 * Implements the Room database for the single geoFence table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens, pre-migrates and validates the schema, then
 * passes it to the configured SQLite open helper factory. When the file is opened, onOpen stores
 * the database and starts the invalidation tracker, which watches only geoFence. The DAO is
 * created lazily, once per database object, and shared by all callers; clearAllTables empties the
 * table off the main thread.
 */
package au.com.zenroto.android.feature.geofence.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import au.com.zenroto.android.feature.geofence.data.database.dao.GeoFenceDao;
import au.com.zenroto.android.feature.geofence.data.database.dao.GeoFenceDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeoFenceDatabase_Impl extends GeoFenceDatabase
{
    /**
     * Volatile so that the unlocked null check in getGeoFenceDao sees a fully built DAO that
     * another thread published.
     */
    public volatile GeoFenceDao_Impl daoImpl;

    // builds the SQLite open helper for the geoFence schema
    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(2) declares schema version 2, which the open helper compares with the file's
        // stored version when it decides whether to create or upgrade.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or validation fails on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `geoFence` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `radius` INTEGER NOT NULL, `awareness_activity` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps exactly one master row, and the stored
                // string equals the first hash passed to RoomOpenHelper below, so later opens can
                // check which schema created the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a9022be8c5ae8a6c87eb7eddf96b4ae')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `geoFence`");
                // mCallbacks may be null when no RoomDatabase.Callback was registered, so each
                // loop is guarded. Callbacks hear onDestructiveMigration only after the table is
                // gone.
                List<? extends RoomDatabase.Callback> g = GeoFenceDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    for (int _i = 0, _size = g.size(); _i < _size; _i++) {
                        g.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> g = GeoFenceDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    for (int _i = 0, _size = g.size(); _i < _size; _i++) {
                        g.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the tracker initialised before any user callback
                // runs, so a callback's onOpen can already work through this database.
                GeoFenceDatabase_Impl.this.mDatabase = _db;
                GeoFenceDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> g = GeoFenceDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    for (int _i = 0, _size = g.size(); _i < _size; _i++) {
                        g.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 5 matches the five columns. id is the only column with 1 as its
                // primary-key position, which matches PRIMARY KEY(`id`).
                final HashMap<String, TableInfo.Column> _columnsGeoFence = new HashMap<String, TableInfo.Column>(5);
                // After the name come the type, the NOT NULL flag, the primary-key position and
                // the default; every column here is NOT NULL with no default.
                _columnsGeoFence.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsGeoFence.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
                _columnsGeoFence.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
                _columnsGeoFence.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, 1));
                _columnsGeoFence.put("awareness_activity", new TableInfo.Column("awareness_activity", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGeoFence = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGeoFence = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGeoFence = new TableInfo("geoFence", _columnsGeoFence, _foreignKeysGeoFence, _indicesGeoFence);
                final TableInfo _existingGeoFence = TableInfo.read(_db, "geoFence");
                // Any difference fails validation. For example, if the file stored radius as REAL
                // instead of INTEGER, the message prints both descriptions so the mismatch can be
                // found.
                if (!_infoGeoFence.equals(_existingGeoFence)) {
                    return new RoomOpenHelper.ValidationResult(false, "geoFence(au.com.zenroto.android.feature.geofence.data.database.entity."
                            + "GeoFenceEntity).\n"
                            + " Expected:\n" + _infoGeoFence + "\n"
                            + " Found:\n" + _existingGeoFence);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1a9022be8c5ae8a6c87eb7eddf96b4ae", "cb853c4be8975e3834aeef926fe7e024");
        // The builder takes the context, the database name and the Room callback, so create, open
        // and migrate go through the delegate above.
        final Context _context = config.context;
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(_context);
        _builder.name(config.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Guards against calls on the main thread, since the delete, checkpoint and VACUUM below
        // can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // setTransactionSuccessful is reached only if the DELETE does not throw; otherwise
            // endTransaction rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `geoFence`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the deletions back to the main file before VACUUM. The
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open, for example when this is called from within another
            // transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // tracks invalidation of the geoFence table
    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The empty maps mean that no shadow tables and no views depend on geoFence.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geoFence");
    }

    @Override
    public final GeoFenceDao getGeoFenceDao() {
        // This first check takes no lock, so once the DAO exists, callers pay no synchronisation
        // cost.
        if (daoImpl != null) {
            return daoImpl;
        } else {
            synchronized(this) {
                // Checked again under the lock, so two threads that both saw null create only one
                // DAO.
                if(daoImpl == null) {
                    daoImpl = new GeoFenceDao_Impl(this);
                }
                return daoImpl;
            }
        }
    }

    // no automatic migrations
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // A new empty list on each call, so a caller that changes it does not affect later calls.
        return new ArrayList<>();
    }

    // no auto-migration specs are required
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    // the DAO needs no type converters
    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GeoFenceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }
}
