/*
 * Defines a Room database over two tables, branch_location and saved_bills, at schema version 2.
 * The open helper built in j wraps an anonymous delegate whose methods hold the schema SQL, the
 * drop statements, the open-time steps and a check that compares the expected table layouts with
 * those found on disk. The invalidation tracker watches both tables. The two DAO getters each
 * lazily create one DAO, kept in a volatile field and guarded by a lock on the database object.
 */
package au.com.zenroto.android.feature.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import au.com.zenroto.android.feature.billpayment.service.PayBillDao;
import au.com.zenroto.android.feature.billpayment.service.PayBillDao_Impl;
import au.com.zenroto.android.feature.postcode.service.BranchLocationDao;
import au.com.zenroto.android.feature.postcode.service.BranchLocationDao_Impl;

import com.google.android.gms.internal.contextmanager.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class APDatabase_Impl extends APDatabase {
  // Set on the first call to getBranchLocationDao. Because it is volatile, a thread that sees it
  // non-null also sees the fully constructed object.
  public volatile BranchLocationDao_Impl branchLocationDao;

  // Set on the first call to getPayBillDao, with the same volatile guarantee as branchLocationDao.
  public volatile PayBillDao_Impl payBillDao;

  @Override
  public final SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version. The first string passed after the
    // delegate must equal the identity hash that a writes into room_master_table, because Room
    // compares the two on open to catch a schema that changed without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(FrameworkSQLiteDatabase _db) {
        // Each CREATE uses IF NOT EXISTS, so an existing table is left as it is. AUTOINCREMENT on
        // both keys keeps SQLite from reusing the ids of deleted rows. The unique index rejects a
        // second saved bill with the same pay code and reference number, but rows where either
        // value is NULL never clash, since SQLite treats NULLs as distinct.
        a_2.t(_db,
            "CREATE TABLE IF NOT EXISTS `branch_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postcode` TEXT, `locality` TEXT, `state` TEXT, `comments` TEXT, `delivery` TEXT, `presort` TEXT, `parcelzone` TEXT, `bspnumber` TEXT, `bspname` TEXT, `category` TEXT, `longitude` TEXT, `latitude` TEXT, `revision` TEXT)",
            "CREATE TABLE IF NOT EXISTS `saved_bills` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biller_name` TEXT, `bill_pay_code` TEXT, `reference_number` TEXT, `alias` TEXT, `barcode` TEXT)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_bills_bill_pay_code_reference_number` ON `saved_bills` (`bill_pay_code`, `reference_number`)",
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table at one row, so
        // the stored hash is overwritten rather than a second row being added.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02c01e1ddbda7e6ae11f48c5138f62f1')");
      }

      @Override
      public void b(FrameworkSQLiteDatabase _db) {
        // Only the two data tables are dropped here; room_master_table is left in place.
        _db.s("DROP TABLE IF EXISTS `branch_location`");
        _db.s("DROP TABLE IF EXISTS `saved_bills`");
        // The callback list in field g may be null, so it is checked before looping.
        List callbacks = APDatabase_Impl.this.g;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.getClass();
          }
        }
      }

      @Override
      public void c(FrameworkSQLiteDatabase _db) {
        List callbacks = APDatabase_Impl.this.g;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.getClass();
          }
        }
      }

      @Override
      public void d(FrameworkSQLiteDatabase _db) {
        // The opened database is stored in the outer instance's field a before p and the
        // registered callbacks receive it.
        APDatabase_Impl.this.a = _db;
        APDatabase_Impl.this.p(_db);
        List callbacks = APDatabase_Impl.this.g;
        if (callbacks != null) {
          for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
            callback.a(_db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(FrameworkSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      // Checks the on-disk schema one table at a time: it builds the expected TableInfo, reads the
      // existing one by name, and on the first mismatch returns a failing result whose message
      // holds both layouts. Because of this order, saved_bills is checked only once
      // branch_location has matched.
      @Override
      public RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase _db) {
        // The map is sized for the 14 columns in the CREATE statement; 13 are put here, and
        // revision is handed to a_2.p together with the map.
        final HashMap<String, TableInfo.Column> _columnsBranchLocation = new HashMap<String, TableInfo.Column>(14);
        // id is the only non-null column and holds primary-key position 1; every other column is
        // nullable with position 0, matching the CREATE statement. Changing one side without the
        // other makes validation fail.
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
        final HashSet _foreignKeysBranchLocation = a_2.p(_columnsBranchLocation, "revision", new TableInfo.Column("revision", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesBranchLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranchLocation = new TableInfo("branch_location", _columnsBranchLocation, _foreignKeysBranchLocation, _indicesBranchLocation);
        final TableInfo _existingBranchLocation = TableInfo.a(_db, "branch_location");
        // equals is applied to the whole TableInfo, so columns, foreign keys and indices all take
        // part in the comparison.
        if (!_infoBranchLocation.equals(_existingBranchLocation)) {
          // The message names the table and its entity class, then shows the expected layout
          // followed by the found one.
          return new RoomOpenHelper.ValidationResult(false, a_2.l("branch_location(au.com.zenroto.android.feature.postcode.model.BranchLocation).\n"
                  + " Expected:\n", _infoBranchLocation, "\n"
                  + " Found:\n", _existingBranchLocation));
        }
        final HashMap<String, TableInfo.Column> _columnsSavedBills = new HashMap<String, TableInfo.Column>(6);
        _columnsSavedBills.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsSavedBills.put("biller_name", new TableInfo.Column("biller_name", "TEXT", false, 0, null, 1));
        _columnsSavedBills.put("bill_pay_code", new TableInfo.Column("bill_pay_code", "TEXT", false, 0, null, 1));
        _columnsSavedBills.put("reference_number", new TableInfo.Column("reference_number", "TEXT", false, 0, null, 1));
        _columnsSavedBills.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSavedBills = a_2.p(_columnsSavedBills, "barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesSavedBills = new HashSet<TableInfo.Index>(1);
        // The single expected index must match the CREATE UNIQUE INDEX statement in name, unique
        // flag and column list, with both columns in ascending order.
        _indicesSavedBills.add(new TableInfo.Index("index_saved_bills_bill_pay_code_reference_number", true, Arrays.asList("bill_pay_code", "reference_number"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSavedBills = new TableInfo("saved_bills", _columnsSavedBills, _foreignKeysSavedBills, _indicesSavedBills);
        final TableInfo _existingSavedBills = TableInfo.a(_db, "saved_bills");
        if (!_infoSavedBills.equals(_existingSavedBills)) {
          return new RoomOpenHelper.ValidationResult(false, a_2.l("saved_bills(au.com.zenroto.android.feature.billpayment.model.SavedBill).\n"
                  + " Expected:\n", _infoSavedBills, "\n"
                  + " Found:\n", _existingSavedBills));
        }
        // A true result with no message means both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02c01e1ddbda7e6ae11f48c5138f62f1", "ddf51707403abacb3118d6f2f0419958");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.Companion.a(configuration.a);
    _sqliteConfig.b = configuration.b;
    _sqliteConfig.c = _openCallback;
    SupportSQLiteOpenHelper.Configuration supportSQLiteOpenHelper = _sqliteConfig.a();
    return configuration.c.a(supportSQLiteOpenHelper);
  }

  @Override
  public final List k(LinkedHashMap map) {
    // Returns a new empty list on every call, whatever map is passed in.
    return new ArrayList();
  }

  @Override
  public final Set<Class<Object>> m() {
    // Returns a new empty set on every call.
    return new HashSet<>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> n() {
    // Each DAO interface maps to an empty list, so no type converters are listed for either DAO.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BranchLocationDao.class, Collections.emptyList());
    _typeConvertersMap.put(PayBillDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final InvalidationTracker i() {
    // There are no shadow tables or views, so both maps are empty and only branch_location and
    // saved_bills are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "branch_location","saved_bills");
  }

  @Override
  public final BranchLocationDao getBranchLocationDao() {
    // Double-checked locking: the unlocked read returns quickly once the field is set, and the
    // second check inside synchronized stops two racing threads from each creating a
    // BranchLocationDao_Impl. All callers therefore share one DAO per database instance.
    if (branchLocationDao != null) {
      return branchLocationDao;
    } else {
      synchronized(this) {
        if(branchLocationDao == null) {
          branchLocationDao = new BranchLocationDao_Impl(this);
        }
        return branchLocationDao;
      }
    }
  }

  @Override
  public final PayBillDao getPayBillDao() {
    // Follows the same double-checked pattern as getBranchLocationDao and locks on the same
    // database object.
    if (payBillDao != null) {
      return payBillDao;
    } else {
      synchronized(this) {
        if(payBillDao == null) {
          payBillDao = new PayBillDao_Impl(this);
        }
        return payBillDao;
      }
    }
  }
}
