/*
 * Binds an AtlStatus to an insert-or-replace statement for the AtlStatus table, one slot per
 * column, for use by AtlStatusDao_Impl.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.AtlStatus;

class AtlStatusDao_Impl$1 extends EntityInsertionAdapter<AtlStatus> {
    public AtlStatusDao_Impl$1(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif stores a uid of 0 as NULL, which for an INTEGER PRIMARY KEY lets SQLite assign a
        // new one. OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `AtlStatus` (`uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AtlStatus value) {
        stmt.bindLong(1, value.getUid());
        // articleId is bound with no null check, so it must be non-null; the three later fields
        // may each be null and are then bound as NULL.
        stmt.bindString(2, value.getArticleId());
        if (value.getStatusAttributeName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getStatusAttributeName());
        }
        if (value.getStatusAttributeValue() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getStatusAttributeValue());
        }
        if (value.getStatusModificationDateTime() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, value.getStatusModificationDateTime().longValue());
        }
    }
}
