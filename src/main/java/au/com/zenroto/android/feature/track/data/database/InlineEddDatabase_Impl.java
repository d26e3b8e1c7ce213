/*
 * Room database implementation that holds one table, inline_edd, with an autoincrement id and a
 * unique index over consignment_id plus to_postcode. Room calls createOpenHelper to wire a
 * RoomOpenHelper delegate that creates, validates and opens schema version 1. onOpen records the
 * open database before it starts the invalidation tracker and the registered callbacks.
 * getInlineEddDao hands out one lazily built DAO per database object, and clearAllTables empties
 * the table and then compacts the file.
 */
package au.com.zenroto.android.feature.track.data.database;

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

import app.util.helpers.UtilityHelpers;

import au.com.zenroto.android.feature.track.data.database.dao.InlineEddDao;
import au.com.zenroto.android.feature.track.data.database.dao.InlineEddDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InlineEddDatabase_Impl extends InlineEddDatabase {
  /**
   * Volatile so that the unlocked null check in getInlineEddDao sees a fully built DAO published
   * by another thread.
   */
  public volatile InlineEddDao_Impl _inlineEddDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version that this delegate creates and validates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The unique index treats NULL values as distinct, as SQLite does, so two rows with the
        // same consignment_id and a null to_postcode are both accepted. The hash written into
        // room_master_table is the same first hash string passed to RoomOpenHelper below.
        UtilityHelpers.executeFourStatements(_db, "CREATE TABLE IF NOT EXISTS `inline_edd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignment_id` TEXT NOT NULL, `to_postcode` TEXT, `from_date` TEXT, `to_date` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_inline_edd_consignment_id_to_postcode` ON `inline_edd` (`consignment_id`, `to_postcode`)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dff0e59434b5f546c237f27c313c1bc5')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `inline_edd`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before internalInitInvalidationTracker and the registered callbacks run.
        InlineEddDatabase_Impl.this.mDatabase = _db;
        InlineEddDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = InlineEddDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column lists the name, the type, whether it is NOT NULL and its primary
        // key position, where id is 1 and every other column is 0, so id alone forms the key.
        final HashMap<String, TableInfo.Column> _columnsInlineEdd = new HashMap<String, TableInfo.Column>(5);
        _columnsInlineEdd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInlineEdd.put("consignment_id", new TableInfo.Column("consignment_id", "TEXT", true, 0, null, 1));
        _columnsInlineEdd.put("to_postcode", new TableInfo.Column("to_postcode", "TEXT", false, 0, null, 1));
        _columnsInlineEdd.put("from_date", new TableInfo.Column("from_date", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInlineEdd = UtilityHelpers.putColumnAndNewSet(_columnsInlineEdd, "to_date", new TableInfo.Column("to_date", "TEXT", false, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesInlineEdd = new HashSet<TableInfo.Index>(1);
        _indicesInlineEdd.add(new TableInfo.Index("index_inline_edd_consignment_id_to_postcode", true, Arrays.asList("consignment_id", "to_postcode"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoInlineEdd = new TableInfo("inline_edd", _columnsInlineEdd, _foreignKeysInlineEdd, _indicesInlineEdd);
        final TableInfo _existingInlineEdd = TableInfo.read(_db, "inline_edd");
        // The expected table is compared with the one read from the file, so a column, type,
        // nullability or index that differs produces an invalid result whose message prints both
        // the expected and the found table.
        if (! _infoInlineEdd.equals(_existingInlineEdd)) {
          return new RoomOpenHelper.ValidationResult(false, UtilityHelpers.concatTableInfos("inline_edd(au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity).\n"
                  + " Expected:\n", _infoInlineEdd, "\n"
                  + " Found:\n", _existingInlineEdd));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dff0e59434b5f546c237f27c313c1bc5", "68f96d30014bcbaeac348e61887a423e");
    // The SQLite helper gets its file name from the configuration and this delegate as its
    // callback, and the configuration's own factory builds it.
    final Context context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Empties inline_edd in one transaction, then checkpoints the log and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because the delete and the VACUUM below can take
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The DELETE runs inside a transaction, so a failure rolls back and leaves the table as it
    // was.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `inline_edd`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even when the delete throws. The WAL checkpoint
      // writes the logged changes back into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller still holds an outer
      // transaction after endTransaction, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only inline_edd is tracked, and it has no shadow tables or views, so observers are told
    // about writes to that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inline_edd");
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, which is why its list is empty.
    _typeConvertersMap.put(InlineEddDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final InlineEddDao getInlineEddDao() {
    // Double-checked locking: the fast path skips the lock once a DAO exists, and the second check
    // inside the lock keeps two racing threads from building two DAOs.
    if (_inlineEddDao != null) {
      return _inlineEddDao;
    } else {
      synchronized(this) {
        if(_inlineEddDao == null) {
          _inlineEddDao = new InlineEddDao_Impl(this);
        }
        return _inlineEddDao;
      }
    }
  }
}
