/*
 * Binds an AtlStatus to an update that rewrites all five columns of the row whose uid matches.
 * Slots 1 to 5 follow the insert adapter's order, and slot 6 repeats the uid for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.AtlStatus;

class AtlStatusDao_Impl$3 extends EntityDeletionOrUpdateAdapter<AtlStatus> {
    public AtlStatusDao_Impl$3(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT fails the statement and undoes its changes on a constraint clash. With no
        // nullif here, a uid of 0 matches only a row stored with uid 0.
        return "UPDATE OR ABORT `AtlStatus` SET `uid` = ?,`articleId` = ?,`statusAttributeName` = ?,`statusAttributeValue` = ?,`statusModificationDateTime` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AtlStatus value) {
        stmt.bindLong(1, value.getUid());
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
        stmt.bindLong(6, value.getUid());
    }
}
