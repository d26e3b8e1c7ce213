/*
 * Stores geofences in the `geoFence` table of a Room database and reads them back. Inserts go
 * through an insert-or-replace adapter, deletes by id use a pooled prepared statement, and getAll
 * wraps a table scan in a Callable inside an RxJava Single. Each write checks
 * assertNotSuspendingTransaction and then runs its statement inside a begin/success/end
 * transaction on the same `__db`. getAll prepares its query when it is called, but the cursor is
 * opened and mapped to entities only when the Callable's call() runs.
 */
package au.com.zenroto.android.feature.geofence.data.database.dao;

import android.database.Cursor;

import app.rx.tasks.CallableSingleSubscriber;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.geofence.data.database.GeoFenceDatabase_Impl;
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeoFenceDao_Impl implements GeoFenceDao {
    // Shared database handle: every adapter, statement and query in this DAO is bound to it, and
    // all transactions begin and end on it.
    public final GeoFenceDatabase_Impl __db;

    // Used by both insert and insertAll, so a single entity and a list go through the same INSERT
    // OR REPLACE statement and binding.
    public final EntityInsertionAdapter<GeoFenceEntity> __insertionAdapterOfGeoFenceEntity;

    // Pooled delete statement; delete must pair each acquire with a release or the pooled
    // statement is not returned for reuse.
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public GeoFenceDao_Impl(GeoFenceDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfGeoFenceEntity = new EntityInsertionAdapter<GeoFenceEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides with an existing key overwrite that row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `geoFence` (`id`,`latitude`,`longitude`,`radius`,`awareness_activity`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeoFenceEntity value) {
                // Bind positions 1 to 5 follow the column order in createQuery, so reordering
                // either side puts values in the wrong columns.
                stmt.bindString(1, value.getId());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                // Radius is an int on the entity, widened to a long to bind.
                stmt.bindLong(4, value.getRadius());
                stmt.bindString(5, value.getAwarenessActivity());
            }
        };

        // Delete and update adapters are built but never used by this DAO.
        new EntityDeletionOrUpdateAdapter<GeoFenceEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `geoFence` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeoFenceEntity value) {
                stmt.bindString(1, value.getId());
            }
        };

        new EntityDeletionOrUpdateAdapter<GeoFenceEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `geoFence` SET `id` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`awareness_activity` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeoFenceEntity value) {
                stmt.bindString(1, value.getId());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindLong(4, value.getRadius());
                stmt.bindString(5, value.getAwarenessActivity());
                // The sixth placeholder re-binds the id for the WHERE clause, so the row matched
                // is the one whose id equals the entity's own id.
                stmt.bindString(6, value.getId());
            }
        };

        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from geoFence where id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final GeoFenceEntity value) {
        // setTransactionSuccessful is reached only after the insert returns. endTransaction runs
        // in finally either way, so a failed insert skips the first but still reaches the second.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGeoFenceEntity.insert(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final ArrayList<GeoFenceEntity> entity) {
        __db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction, so if any row throws, success is never
        // marked and endTransaction rolls back the rows already written from that list.
        __db.beginTransaction();
        try {
            __insertionAdapterOfGeoFenceEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final String fenceId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts, and the outer finally
        // releases it even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, fenceId);
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so an id with no matching row deletes
                // nothing and raises no error.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public SingleCreate getAll() {
        final String _sql = "SELECT * from geoFence";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<GeoFenceEntity>> _callable = new Callable<List<GeoFenceEntity>>() {
            @Override
            public List<GeoFenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws here rather than giving wrong values per row.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
                    final int _cursorIndexOfAwarenessActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "awareness_activity");
                    // The list is presized to the row count, so an empty table returns an empty
                    // list and never null.
                    final List<GeoFenceEntity> _result = new ArrayList<GeoFenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GeoFenceEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final int _tmpRadius;
                        _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
                        final String _tmpAwarenessActivity;
                        _tmpAwarenessActivity = _cursor.getString(_cursorIndexOfAwarenessActivity);
                        _item = new GeoFenceEntity(_tmpId, _tmpLatitude, _tmpLongitude, _tmpRadius, _tmpAwarenessActivity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column read or the
                    // constructor throws partway through.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query object is released only when this Callable is finalized, not after
                // each call(), so repeated calls reuse the same statement.
                _statement.release();
            }
        };
        return new SingleCreate<>(new CallableSingleSubscriber(_callable));
    }
}
