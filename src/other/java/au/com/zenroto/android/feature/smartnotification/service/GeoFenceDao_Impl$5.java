/*
 * Reads the rows of a query into a list of GeoFence objects when call runs.
 * GeoFenceDao_Impl.getAll creates it around its SELECT, passing the DAO so the callable can reach
 * the database later. The cursor is closed in a finally block whether or not reading succeeds,
 * while the query object is released only when the callable itself is finalized.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import au.com.zenroto.android.feature.smartnotification.model.GeoFence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GeoFenceDao_Impl$5 implements Callable {
    public final GeoFenceDao_Impl dao;
    public final RoomSQLiteQuery query;

    public GeoFenceDao_Impl$5(GeoFenceDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        final Cursor _cursor = DBUtil.b(this.dao.db, this.query, false);
        try {
            final int _cursorIndexOfId = CursorUtil.b(_cursor, "id");
            final int _cursorIndexOfLatitude = CursorUtil.b(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.b(_cursor, "longitude");
            final int _cursorIndexOfRadius = CursorUtil.b(_cursor, "radius");
            final int _cursorIndexOfAwarenessActivity = CursorUtil.b(_cursor, "awareness_activity");
            // The list is presized to the cursor's row count, so an empty table yields an empty
            // list, not null.
            final List<GeoFence> _result = new ArrayList<GeoFence>(_cursor.getCount());
            // One GeoFence is added per row in cursor order, built from the five column values
            // read below; radius comes back as an int to match what the GeoFence constructor
            // takes.
            while (_cursor.moveToNext()) {
                final GeoFence _item;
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
                _item = new GeoFence(_tmpId, _tmpLatitude, _tmpLongitude, _tmpRadius, _tmpAwarenessActivity);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
