/*
 * Runs a prepared inline_edd query and maps at most one row into an InlineEdd; InlineEddDao_Impl
 * wraps it in a MaybeFromCallable, so the work happens when the Maybe is subscribed and a null
 * result completes it empty. The callable holds the DAO for its database and the bound query,
 * closes the cursor after mapping, and releases the query when the object is finalized.
 */
package au.com.zenroto.android.feature.track.service;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import au.com.zenroto.android.feature.track.room.entity.InlineEdd;

import java.util.concurrent.Callable;

class FindInlineEddCallable implements Callable<InlineEdd> {
    public final InlineEddDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FindInlineEddCallable(InlineEddDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final InlineEdd call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.database, query, false);
        InlineEdd edd;
        try {
            int idIndex = CursorUtil.b(cursor, "id");
            int consignmentIdIndex = CursorUtil.b(cursor, "consignment_id");
            int postCodeIndex = CursorUtil.b(cursor, "to_postcode");
            int fromDateIndex = CursorUtil.b(cursor, "from_date");
            int toDateIndex = CursorUtil.b(cursor, "to_date");
            String toDate;
            String consignmentId;
            // Only the first row is mapped; no row yields null
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // consignment_id is read without an isNull check, unlike the three optional
                // columns, which map SQL NULL to Java null.
                consignmentId = cursor.getString(consignmentIdIndex);
                String postCode;
                if (cursor.isNull(postCodeIndex)) {
                    postCode = null;
                } else {
                    postCode = cursor.getString(postCodeIndex);
                }

                String fromDate;
                if (cursor.isNull(fromDateIndex)) {
                    fromDate = null;
                } else {
                    fromDate = cursor.getString(fromDateIndex);
                }

                if (cursor.isNull(toDateIndex)) {
                    toDate = null;
                } else {
                    toDate = cursor.getString(toDateIndex);
                }

                // For a row with id 4, consignment C1 and a null to_postcode, this yields
                // InlineEdd(C1, null, fromDate, toDate, 4); the id goes last in the constructor.
                edd = new InlineEdd(consignmentId, postCode, fromDate, toDate, id);
            } else {
                edd = null;
            }
        } finally {
            // Closed in finally, so the cursor is freed even when reading a column throws.
            cursor.close();
        }

        return edd;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
