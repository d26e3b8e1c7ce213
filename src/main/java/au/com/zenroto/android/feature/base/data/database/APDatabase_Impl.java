package au.com.zenroto.android.feature.base.data.database;

import app.util.helpers.UtilityHelpers;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import au.com.zenroto.android.feature.paybill.data.database.dao.PayBillDao;
import au.com.zenroto.android.feature.paybill.data.database.dao.PayBillDao_Impl;
import au.com.zenroto.android.feature.postcode.data.database.dao.BranchLocationDao;
import au.com.zenroto.android.feature.postcode.data.database.dao.BranchLocationDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with two tables, branch_location and saved_bills. The CREATE statements, the expected
 * definitions in f and the tracked table list must all describe the same tables and columns.
 */
public final class APDatabase_Impl extends APDatabase {
    public volatile BranchLocationDao_Impl branchLocationDaoImpl;

    public volatile PayBillDao_Impl payBillDaoImpl;

    /**
     * Builds the open helper whose callback creates, drops, opens and validates the schema
     * described below.
     */
    @Override
    public final SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void a(FrameworkSQLiteDatabase _db) {
                // Every statement uses IF NOT EXISTS, so running them over an existing schema
                // leaves it unchanged. The unique index comes after saved_bills, the table it
                // refers to.
                UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `branch_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postcode` TEXT, `locality` TEXT, `state` TEXT, `comments` TEXT, `delivery` TEXT, `presort` TEXT, `parcelzone` TEXT, `bspnumber` TEXT, `bspname` TEXT, `category` TEXT, `longitude` TEXT, `latitude` TEXT, `revision` TEXT)", "CREATE TABLE IF NOT EXISTS `saved_bills` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biller_name` TEXT, `bill_pay_code` TEXT, `reference_number` TEXT, `alias` TEXT, `barcode` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_bills_bill_pay_code_reference_number` ON `saved_bills` (`bill_pay_code`, `reference_number`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row for this id on reruns. The hash written
                // here must equal the first hash passed to RoomOpenHelper below.
                _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02c01e1ddbda7e6ae11f48c5138f62f1')");
            }

            @Override
            public final void b(FrameworkSQLiteDatabase _db) {
                // Drops both tables with all their rows; IF EXISTS tolerates a table that is
                // already gone. room_master_table is left in place.
                _db.v("DROP TABLE IF EXISTS `branch_location`");
                _db.v("DROP TABLE IF EXISTS `saved_bills`");
                if (APDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = APDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        APDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c(FrameworkSQLiteDatabase _db) {
                if (APDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = APDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        APDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(FrameworkSQLiteDatabase _db) {
                // The database is stored before p and the callbacks receive it.
                APDatabase_Impl.this.a = _db;
                APDatabase_Impl.this.p(_db);
                // A null list skips the callbacks. Each element must be a RoomDatabase.Callback,
                // or the cast throws ClassCastException.
                if (APDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = APDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) APDatabase_Impl.this.g.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public final void e(FrameworkSQLiteDatabase _db) {
                DBUtil.a(_db);
            }

            // Checks each table against its expected definition and returns at the first mismatch,
            // so saved_bills is not checked when branch_location differs.
            @Override
            public final RoomOpenHelper.ValidationResult f(FrameworkSQLiteDatabase _db) {
                // Capacity 14 equals the column count: 13 puts here plus revision, which is added
                // below.
                final HashMap<String, TableInfo.Column> _columnsBranchLocation = new HashMap<String, TableInfo.Column>(14);
                _columnsBranchLocation.put("id", new TableInfo.Column(1, "id", true, "INTEGER", null, 1));
                _columnsBranchLocation.put("postcode", new TableInfo.Column(0, "postcode", false, "TEXT", null, 1));
                _columnsBranchLocation.put("locality", new TableInfo.Column(0, "locality", false, "TEXT", null, 1));
                _columnsBranchLocation.put("state", new TableInfo.Column(0, "state", false, "TEXT", null, 1));
                _columnsBranchLocation.put("comments", new TableInfo.Column(0, "comments", false, "TEXT", null, 1));
                _columnsBranchLocation.put("delivery", new TableInfo.Column(0, "delivery", false, "TEXT", null, 1));
                _columnsBranchLocation.put("presort", new TableInfo.Column(0, "presort", false, "TEXT", null, 1));
                _columnsBranchLocation.put("parcelzone", new TableInfo.Column(0, "parcelzone", false, "TEXT", null, 1));
                _columnsBranchLocation.put("bspnumber", new TableInfo.Column(0, "bspnumber", false, "TEXT", null, 1));
                _columnsBranchLocation.put("bspname", new TableInfo.Column(0, "bspname", false, "TEXT", null, 1));
                _columnsBranchLocation.put("category", new TableInfo.Column(0, "category", false, "TEXT", null, 1));
                _columnsBranchLocation.put("longitude", new TableInfo.Column(0, "longitude", false, "TEXT", null, 1));
                _columnsBranchLocation.put("latitude", new TableInfo.Column(0, "latitude", false, "TEXT", null, 1));
                // Adds the last column and returns an empty foreign key set.
                final HashSet _foreignKeysBranchLocation = UtilityHelpers.putAndCreateHashSet(_columnsBranchLocation, "revision", new TableInfo.Column(0, "revision", false, "TEXT", null, 1), 0);
                final HashSet _indicesBranchLocation = new HashSet(0);
                final TableInfo _infoBranchLocation = new TableInfo("branch_location", _columnsBranchLocation, _foreignKeysBranchLocation, _indicesBranchLocation);
                final TableInfo _existingBranchLocation = TableInfo.a(_db, "branch_location");
                // The mismatch message names the entity class and lists the expected and found
                // table info.
                if (! _infoBranchLocation.equals(_existingBranchLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("branch_location(au.com.zenroto.android.feature.postcode.data.database.entity.BranchLocationEntity).\n"
                            + " Expected:\n", _infoBranchLocation, "\n"
                            + " Found:\n", _existingBranchLocation));
                }
                // Capacity 6: five puts here plus barcode.
                final HashMap<String, TableInfo.Column> _columnsSavedBills = new HashMap<String, TableInfo.Column>(6);
                _columnsSavedBills.put("_id", new TableInfo.Column(1, "_id", true, "INTEGER", null, 1));
                _columnsSavedBills.put("biller_name", new TableInfo.Column(0, "biller_name", false, "TEXT", null, 1));
                _columnsSavedBills.put("bill_pay_code", new TableInfo.Column(0, "bill_pay_code", false, "TEXT", null, 1));
                _columnsSavedBills.put("reference_number", new TableInfo.Column(0, "reference_number", false, "TEXT", null, 1));
                _columnsSavedBills.put("alias", new TableInfo.Column(0, "alias", false, "TEXT", null, 1));
                final HashSet _foreignKeysSavedBills = UtilityHelpers.putAndCreateHashSet(_columnsSavedBills, "barcode", new TableInfo.Column(0, "barcode", false, "TEXT", null, 1), 0);
                final HashSet _indicesSavedBills = new HashSet(1);
                // Must match the CREATE UNIQUE INDEX above: same name, same two columns, both
                // ascending. SQLite rejects a second row with the same pair, but rows with NULL in
                // either column never conflict.
                _indicesSavedBills.add(new TableInfo.Index("index_saved_bills_bill_pay_code_reference_number", true, Arrays.asList("bill_pay_code", "reference_number"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoSavedBills = new TableInfo("saved_bills", _columnsSavedBills, _foreignKeysSavedBills, _indicesSavedBills);
                final TableInfo _existingSavedBills = TableInfo.a(_db, "saved_bills");
                if (! _infoSavedBills.equals(_existingSavedBills)) {
                    return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("saved_bills(au.com.zenroto.android.feature.paybill.data.database.entity.SavedBillEntity).\n"
                            + " Expected:\n", _infoSavedBills, "\n"
                            + " Found:\n", _existingSavedBills));
                }
                // Both tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "02c01e1ddbda7e6ae11f48c5138f62f1", "ddf51707403abacb3118d6f2f0419958");
        // Copies the context and one more configuration field into the builder and attaches the
        // open callback; the result of configuration.c.a is returned.
        final Context _context = configuration.a;
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(_context);
        _builder.b = configuration.b;
        _builder.c = _openCallback;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.a();
        final SupportSQLiteOpenHelper _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Tracks changes to both tables, with no shadow tables or views. A new table has to be added
     * here as well.
     */
    @Override
    public final InvalidationTracker i() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "branch_location","saved_bills");
    }

    /**
     * No automatic migrations; returns a fresh empty list on each call.
     */
    @Override
    public final List k(LinkedHashMap autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<Object>> m() {
        return new HashSet<Class<Object>>();
    }

    /**
     * Neither DAO has entries; each maps to an empty list.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> n() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(BranchLocationDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PayBillDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. The volatile field lets readers skip the lock once it is set,
     * and the second check inside the lock keeps a single DAO per database instance.
     */
    @Override
    public final BranchLocationDao getBranchLocationDao() {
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
     * Same lazy pattern as getBranchLocationDao.
     */
    @Override
    public final PayBillDao getPayBillDao() {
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
