/*
 * Room database class for a single table, inline_edd. Each row holds a required consignment id,
 * plus a to_postcode, a from_date and a to_date that may be null. The open helper built in j
 * creates that table with a unique index on consignment id and postcode. Its b callback drops the
 * table, and its g callback compares the table in the database against the expected columns and
 * index. The class also supplies an invalidation tracker for inline_edd and lazily creates one
 * shared InlineEddDao_Impl.
 */
package au.com.zenroto.android.feature.track.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrackDatabase_Impl extends TrackDatabase {
  /**
   * Volatile so that the unsynchronized null check in inlineEddDao sees a DAO that another thread
   * has fully published.
   */
  public volatile InlineEddDao_Impl _inlineEddDao;

  @Override
  public final SupportSQLiteOpenHelper j(DatabaseConfiguration configuration) {
    // The anonymous delegate holds the schema work: a creates the table, b drops it, and g
    // validates it; the two hash strings follow the delegate as constructor arguments.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void a(FrameworkSQLiteDatabase _db) {
        // consignment_id is NOT NULL, while to_postcode, from_date and to_date may all be NULL.
        _db.s("CREATE TABLE IF NOT EXISTS `inline_edd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consignment_id` TEXT NOT NULL, `to_postcode` TEXT, `from_date` TEXT, `to_date` TEXT)");
        // Allows at most one row per consignment and postcode pair. SQLite treats NULLs as
        // distinct in unique indexes, so several rows with the same consignment and a NULL
        // postcode are not rejected.
        _db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_inline_edd_consignment_id_to_postcode` ON `inline_edd` (`consignment_id`, `to_postcode`)");
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash argument to
        // RoomOpenHelper below.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dff0e59434b5f546c237f27c313c1bc5')");
      }

      @Override
      public final void b(FrameworkSQLiteDatabase _db) {
        // Only inline_edd is dropped; room_master_table is left in place.
        _db.s("DROP TABLE IF EXISTS `inline_edd`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c(FrameworkSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(FrameworkSQLiteDatabase _db) {
        mDatabase = _db;
        p(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback receives the opened database in list order; a null list is
            // skipped.
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(FrameworkSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase _db) {
        // The expected schema has five columns. id is the only primary key column, at position 1,
        // and only id and consignment_id are NOT NULL, which mirrors the CREATE TABLE statement in
        // a.
        final HashMap<String, TableInfo.Column> _columnsInlineEdd = new HashMap<String, TableInfo.Column>(5);
        _columnsInlineEdd.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInlineEdd.put("consignment_id", new TableInfo.Column("consignment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInlineEdd.put("to_postcode", new TableInfo.Column("to_postcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInlineEdd.put("from_date", new TableInfo.Column("from_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInlineEdd.put("to_date", new TableInfo.Column("to_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInlineEdd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInlineEdd = new HashSet<TableInfo.Index>(1);
        // The index name, uniqueness flag, column order and ASC orders must all equal what the
        // CREATE UNIQUE INDEX statement builds, or validation fails.
        _indicesInlineEdd.add(new TableInfo.Index("index_inline_edd_consignment_id_to_postcode", true, Arrays.asList("consignment_id", "to_postcode"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoInlineEdd = new TableInfo("inline_edd", _columnsInlineEdd, _foreignKeysInlineEdd, _indicesInlineEdd);
        final TableInfo _existingInlineEdd = TableInfo.a(_db, "inline_edd");
        // Any difference yields an invalid result whose message prints both the expected and the
        // found table info.
        if (! _infoInlineEdd.equals(_existingInlineEdd)) {
          return new RoomOpenHelper.ValidationResult(false, "inline_edd(au.com.zenroto.android.feature.track.room.entity.InlineEdd).\n"
                  + " Expected:\n" + _infoInlineEdd + "\n"
                  + " Found:\n" + _existingInlineEdd);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dff0e59434b5f546c237f27c313c1bc5", "68f96d30014bcbaeac348e61887a423e");
    // The builder is seeded from the incoming configuration and given the open helper built above
    // before the final helper is produced.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.Companion.a(configuration.a);
    _sqliteConfig.b = configuration.b;
    _sqliteConfig.c = _openHelper;
    return configuration.c.a(_sqliteConfig.a());
  }

  @Override
  public final InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only inline_edd is tracked; there are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inline_edd");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> n() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // InlineEddDao is registered with an empty converter list.
    _typeConvertersMap.put(InlineEddDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> m() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public final List k(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList();
  }

  @Override
  public final InlineEddDao inlineEddDao() {
    // Double-checked locking: once the DAO exists, this fast path skips the lock. The second null
    // check inside the lock stops two threads that both saw null from creating two DAOs.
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
