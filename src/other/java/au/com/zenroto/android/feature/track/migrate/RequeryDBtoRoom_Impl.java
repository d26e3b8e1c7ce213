/*
 * Implements the RequeryDBtoRoom database, whose only table is TempConsignmentId with a single
 * text primary key id, and hands out one shared RawDao_Impl over it. The open helper built in j
 * creates, drops and validates that table through its delegate and records an identity hash that
 * must match the one given to RoomOpenHelper. k and m return empty collections, i tracks only this
 * table, and n lists RawDao with no dependencies.
 */
package au.com.zenroto.android.feature.track.migrate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RequeryDBtoRoom_Impl extends RequeryDBtoRoom {
    /**
     * Volatile, so a DAO published inside the synchronized block is seen fully built by threads
     * that read it on the unlocked path.
     */
    public volatile RawDao_Impl _rawDao;

    @Override // androidx.room.RoomDatabase
    public List k(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override // au.com.zenroto.android.feature.track.migrate.RequeryDBtoRoom
    public RawDao getRawDao() {
        RawDao_Impl raw;
        // Double-checked: the unlocked read avoids locking once the DAO exists, and the second
        // check under the lock stops two racing threads from each creating one.
        if (this._rawDao != null) {
            return this._rawDao;
        }
        synchronized (this) {
            if (this._rawDao == null) {
                this._rawDao = new RawDao_Impl(this);
            }
            raw = this._rawDao;
        }
        return raw;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker i() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "TempConsignmentId");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper j(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(15) {
            @Override
            public void a(FrameworkSQLiteDatabase db) {
                // The column is NOT NULL and is the sole primary key, matching the expected
                // TableInfo in g; changing one without the other makes validation fail.
                db.s("CREATE TABLE IF NOT EXISTS `TempConsignmentId` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed first to RoomOpenHelper below,
                // and the two must stay equal so the stored hash matches what the helper expects.
                db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '460d1e902ef7cf7b2604caca5ed99594')");
            }

            @Override
            public void b(FrameworkSQLiteDatabase db) {
                db.s("DROP TABLE IF EXISTS `TempConsignmentId`");
                List list = ((RoomDatabase) RequeryDBtoRoom_Impl.this).g;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public void c(FrameworkSQLiteDatabase db) {
                List list = ((RoomDatabase) RequeryDBtoRoom_Impl.this).g;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.getClass();
                    }
                }
            }

            // Stores db in field a before calling p(db) and passing db to a on each registered
            // callback, so all of them see it already set; a null callback list is skipped.
            @Override
            public void d(FrameworkSQLiteDatabase db) {
                ((RoomDatabase) RequeryDBtoRoom_Impl.this).a = db;
                RequeryDBtoRoom_Impl.this.p(db);
                List list = ((RoomDatabase) RequeryDBtoRoom_Impl.this).g;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.a(db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(FrameworkSQLiteDatabase db) {
                DBUtil.a(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase db) {
                // Expected shape of TempConsignmentId: one column id of type TEXT, not null, at
                // primary key position 1, with no foreign keys or indices.
                HashMap hashMap = new HashMap(1);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                TableInfo tableInfo = new TableInfo("TempConsignmentId", hashMap, new HashSet(0), new HashSet(0));
                TableInfo foundInfo = TableInfo.a(db, "TempConsignmentId");
                // Equal descriptions pass; otherwise the failure message carries both the expected
                // and the found description, so the mismatch can be diagnosed.
                if (tableInfo.equals(foundInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "TempConsignmentId(au.com.zenroto.android.feature.track.migrate.TempConsignmentId).\n Expected:\n" + tableInfo + "\n Found:\n" + foundInfo);
            }
        }, "460d1e902ef7cf7b2604caca5ed99594", "ae97a8de408f417f887eea793648018b");
        // The configuration starts from the database configuration's field a, copies its b, and
        // takes the RoomOpenHelper as c before being built and handed on.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.a(databaseConfiguration.a);
        builder.b = databaseConfiguration.b;
        builder.c = roomOpenHelper;
        return databaseConfiguration.c.a(builder.a());
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<Object>> m() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> n() {
        HashMap hashMap = new HashMap();
        hashMap.put(RawDao.class, Collections.emptyList());
        return hashMap;
    }
}
