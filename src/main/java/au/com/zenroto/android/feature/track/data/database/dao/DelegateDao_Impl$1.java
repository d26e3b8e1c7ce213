/*
 * Binds a DelegateEntity to an INSERT OR REPLACE on the Delegate table with six placeholders in
 * column order. The order is id, then consignmentId, articleId and apcn as nullable strings, then
 * the allowed flag as 1, 0 or NULL, then reason.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity;

class DelegateDao_Impl$1 extends EntityInsertionAdapter<DelegateEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DelegateEntity delegateEntity) {
        // id is a primitive long and is always bound. The SQL wraps it in nullif(?, 0), so an id
        // of 0 reaches the id column as NULL. Any other id is stored as given and, under REPLACE,
        // overwrites a conflicting row.
        supportSQLiteStatement.bindLong(1, delegateEntity.getId());
        if (delegateEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, delegateEntity.getConsignmentId());
        }
        if (delegateEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, delegateEntity.getArticleId());
        }
        if (delegateEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, delegateEntity.getApcn());
        }
        // For example, allowed = Boolean.TRUE binds 1L at index 5, FALSE binds 0L, and null binds
        // NULL.
        Integer allowedFlag = delegateEntity.getAllowed() == null ? null : Integer.valueOf(delegateEntity.getAllowed().booleanValue() ? 1 : 0);
        if (allowedFlag == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, allowedFlag.intValue());
        }
        if (delegateEntity.getReason() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, delegateEntity.getReason());
        }
    }

    public DelegateDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The nullif applies only to the first placeholder. The other five values go in unchanged,
        // in the order bind uses.
        return "INSERT OR REPLACE INTO `Delegate` (`id`,`consignmentId`,`articleId`,`apcn`,`allowed`,`reason`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
