/*
 * Binds an AtlStatusEntity to an insert-or-replace on the AtlStatus table and serves as the owning
 * DAO's insertion adapter. Placeholders follow the column list: 1 uid, 2 articleId, 3 status
 * attribute name, 4 status attribute value, and 5 modification time as an integer.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.AtlStatusEntity;

class AtlStatusDao_Impl$1 extends EntityInsertionAdapter<AtlStatusEntity> {
    public AtlStatusDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, AtlStatusEntity atlStatusEntity) {
        supportSQLiteStatement.bindLong(1, atlStatusEntity.getUid());
        // articleId has no null check, so it must be non-null. The three status fields may each be
        // NULL independently.
        supportSQLiteStatement.bindString(2, atlStatusEntity.getArticleId());
        if (atlStatusEntity.getStatusAttributeName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, atlStatusEntity.getStatusAttributeName());
        }
        if (atlStatusEntity.getStatusAttributeValue() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, atlStatusEntity.getStatusAttributeValue());
        }
        if (atlStatusEntity.getStatusModificationDateTime() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, atlStatusEntity.getStatusModificationDateTime());
        }
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL. OR REPLACE overwrites a row whose key already
        // exists, so uid 5 replaces any existing row 5.
        return "INSERT OR REPLACE INTO `AtlStatus` (`uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
