/*
 * Reads every id from the TempConsignmentId table of the Room database it was built with and
 * returns them as strings.
 */
package au.com.zenroto.android.feature.track.migrate;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class RawDao_Impl implements RawDao {
    public final RoomDatabase __db;

    public RawDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
    }

    @Override // au.com.zenroto.android.feature.track.migrate.RawDao
    public ArrayList getTempConsignmentIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.c(0, "SELECT id FROM TempConsignmentId");
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.f();
        Cursor cursor = DBUtil.b(roomDatabase, query, false);
        try {
            // Presizes the list to the row count and reads column 0 of each row, so an empty table
            // yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // Runs even if reading throws, closing the cursor before releasing the query.
            cursor.close();
            query.release();
        }
    }
}
