/*
 * Maps an InlineEdd onto an INSERT OR REPLACE into inline_edd, binding five values in the column
 * order that createQuery lists.
 */
package au.com.zenroto.android.feature.track.service;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.InlineEdd;

class InlineEddInsertionAdapter extends EntityInsertionAdapter<InlineEdd> {
    public InlineEddInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, and OR REPLACE lets a nonzero id that
        // already exists overwrite its row.
        return "INSERT OR REPLACE INTO `inline_edd` (`id`,`consignment_id`,`to_postcode`,`from_date`,`to_date`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, InlineEdd edd) {
        statement.bindLong(1, edd.id);
        // consignmentId is bound with bindString and no null check, while the remaining three text
        // columns bind NULL when their field is null.
        statement.bindString(2, edd.consignmentId);
        if (edd.postCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, edd.postCode);
        }

        if (edd.fromDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, edd.fromDate);
        }

        if (edd.toDate == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, edd.toDate);
        }

    }
}
