/*
 * Builds and checks the SQLite schema for two tables and hands out their DAOs. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops, validates and opens the schema at version
 * 2. It passes that delegate to the helper factory in the configuration. clearAllTables, the
 * invalidation tracker and the DAO getters then work on the opened database. The DAO fields are
 * created lazily and shared across threads, so each getter must return one instance per database.
 */
package au.com.zenroto.android.feature.base.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import au.com.zenroto.android.feature.paybill.data.database.dao.PayBillDao;
import au.com.zenroto.android.feature.paybill.data.database.dao.PayBillDao_Impl;
import au.com.zenroto.android.feature.postcode.data.database.dao.BranchLocationDao;
import au.com.zenroto.android.feature.postcode.data.database.dao.BranchLocationDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with two tables, branch_location and saved_bills. The CREATE statements, the expected
 * definitions in onValidateSchema and the tracked table list must all describe the same tables and columns.
 */
public final class APDatabase_Impl extends APDatabase {
    /**
     * Null until branchLocationDao is first called. Being volatile lets the unlocked read see an
     * instance fully published by another thread.
     */
    public volatile BranchLocationDao_Impl branchLocationDaoImpl;

    /**
     * Null until getPayBillDao first runs; volatile for the same lock-free first check.
     */
    public volatile PayBillDao_Impl payBillDaoImpl;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 2 and the two literal strings passed after it belong with the
        // schema below. The first literal must equal the value that createAllTables writes into
        // room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run on a file that already holds the table without
                // failing. Every column besides the key is nullable TEXT, matching the notNull
                // false entries in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `branch_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postcode` TEXT, `locality` TEXT, `state` TEXT, `comments` TEXT, `delivery` TEXT, `presort` TEXT, `parcelzone` TEXT, `bspnumber` TEXT, `bspname` TEXT, `category` TEXT, `longitude` TEXT, `latitude` TEXT, `revision` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `saved_bills` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biller_name` TEXT, `bill_pay_code` TEXT, `reference_number` TEXT, `alias` TEXT, `barcode` TEXT)");
                // Two saved bills may not share both bill_pay_code and reference_number. Under
                // SQLite rules, rows where either column is NULL never collide. For example, two
                // rows of ("A", NULL) can both be stored.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_bills_bill_pay_code_reference_number` ON `saved_bills` (`bill_pay_code`, `reference_number`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row in the master table, even if this runs
                // again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02c01e1ddbda7e6ae11f48c5138f62f1')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table is left to be
                // rewritten by the next createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `branch_location`");
                _db.execSQL("DROP TABLE IF EXISTS `saved_bills`");
                // mCallbacks may be null when no callbacks were registered, so each loop is
                // guarded. The size is read once before looping.
                if (APDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = APDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        APDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                // Called once the tables are created, so callbacks can seed data into a schema
                // that already exists.
                if (APDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = APDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        APDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker and the callbacks receive it.
                APDatabase_Impl.this.mDatabase = _db;
                // Must follow the assignment above, because the tracker works on the stored
                // database.
                APDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (APDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = APDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) APDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before migration steps run, so they do not fire while
                // tables change.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected branch_location layout. Each Column gives name, type,
                // notNull and primary-key position. For example, id is INTEGER, not null, at key
                // position 1, while every other column is nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsBranchLocation = new HashMap<String, TableInfo.Column>(14);
                _columnsBranchLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBranchLocation.put("postcode", new TableInfo.Column("postcode", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("delivery", new TableInfo.Column("delivery", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("presort", new TableInfo.Column("presort", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("parcelzone", new TableInfo.Column("parcelzone", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("bspnumber", new TableInfo.Column("bspnumber", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("bspname", new TableInfo.Column("bspname", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
                _columnsBranchLocation.put("revision", new TableInfo.Column("revision", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBranchLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBranchLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBranchLocation = new TableInfo("branch_location", _columnsBranchLocation, _foreignKeysBranchLocation, _indicesBranchLocation);
                // Reads the table as it exists in the file; equals compares columns, foreign keys
                // and indices against the expected layout.
                final TableInfo _existingBranchLocation = TableInfo.read(_db, "branch_location");
                // The first mismatch ends validation. A bad branch_location is reported before
                // saved_bills is checked, and the message carries both the expected and the found
                // layouts.
                if (! _infoBranchLocation.equals(_existingBranchLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "branch_location(au.com.zenroto.android.feature.postcode.data.database.entity.BranchLocationEntity).\n"
                            + " Expected:\n" + _infoBranchLocation + "\n"
                            + " Found:\n" + _existingBranchLocation);
                }
                // Six columns here; the key is _id, not id as in branch_location.
                final HashMap<String, TableInfo.Column> _columnsSavedBills = new HashMap<String, TableInfo.Column>(6);
                _columnsSavedBills.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSavedBills.put("biller_name", new TableInfo.Column("biller_name", "TEXT", false, 0, null, 1));
                _columnsSavedBills.put("bill_pay_code", new TableInfo.Column("bill_pay_code", "TEXT", false, 0, null, 1));
                _columnsSavedBills.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0, null, 1));
                _columnsSavedBills.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                _columnsSavedBills.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSavedBills = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSavedBills = new HashSet<TableInfo.Index>(1);
                // Must match the CREATE UNIQUE INDEX statement in name, uniqueness, column order
                // and ASC ordering, or validation fails.
                _indicesSavedBills.add(new TableInfo.Index("index_saved_bills_bill_pay_code_reference_number", true, Arrays.asList("bill_pay_code", "reference_number"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSavedBills = new TableInfo("saved_bills", _columnsSavedBills, _foreignKeysSavedBills, _indicesSavedBills);
                final TableInfo _existingSavedBills = TableInfo.read(_db, "saved_bills");
                if (! _infoSavedBills.equals(_existingSavedBills)) {
                    return new RoomOpenHelper.ValidationResult(false, "saved_bills(au.com.zenroto.android.feature.paybill.data.database.entity.SavedBillEntity).\n"
                            + " Expected:\n" + _infoSavedBills + "\n"
                            + " Found:\n" + _existingSavedBills);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "02c01e1ddbda7e6ae11f48c5138f62f1", "ddf51707403abacb3118d6f2f0419958");
        // Copies the context and the database name into the builder and attaches the open
        // callback; the factory of the configuration makes the helper.
        final Context _context = configuration.context;
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(_context);
        _builder.name(configuration.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        // The helper is only built here; the delegate callbacks run later, when the database is
        // first opened through it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so a failure empties neither table.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `branch_location`");
            _db.execSQL("DELETE FROM `saved_bills`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in the finally block even when a DELETE failed. The checkpoint moves WAL pages
            // into the main file, and the cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped if an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracked names must be the same two tables the schema creates; queries observing
        // other names would not be notified.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "branch_location","saved_bills");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist, so the spec map is ignored and a new empty list is
        // returned.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so neither needs a type converter to be supplied.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BranchLocationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PayBillDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final BranchLocationDao branchLocationDao() {
        // Double-checked locking. The unlocked read serves the common case, and the second check
        // under the lock stops two threads from each creating a DAO.
        if (branchLocationDaoImpl != null) {
            return branchLocationDaoImpl;
        } else {
            synchronized(this) {
                if(branchLocationDaoImpl == null) {
                    branchLocationDaoImpl = new BranchLocationDao_Impl(this);
                }
                return branchLocationDaoImpl;
            }
        }
    }

    /**
     * Same lazy pattern as branchLocationDao.
     */
    @Override
    public final PayBillDao getPayBillDao() {
        // Uses the same lock, this, as branchLocationDao, so the two first calls serialize against
        // each other.
        if (payBillDaoImpl != null) {
            return payBillDaoImpl;
        } else {
            synchronized(this) {
                if(payBillDaoImpl == null) {
                    payBillDaoImpl = new PayBillDao_Impl(this);
                }
                return payBillDaoImpl;
            }
        }
    }
}
