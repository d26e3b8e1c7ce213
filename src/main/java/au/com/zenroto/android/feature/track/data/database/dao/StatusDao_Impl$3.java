/*
 * Overwrites every column of the Status row whose uid matches the record, binding six
 * placeholders: the five column values, then uid again for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.StatusEntity;

class StatusDao_Impl$3 extends EntityDeletionOrUpdateAdapter<StatusEntity> {
    public StatusDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation cancels only this statement's changes. A uid with
        // no matching row updates nothing, and uid is bound as it is, without the insert's nullif
        // conversion.
        return "UPDATE OR ABORT `Status` SET `uid` = ?,`articleId` = ?,`statusAttributeName` = ?,`statusAttributeValue` = ?,`statusModificationDateTime` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, StatusEntity statusEntity) {
        supportSQLiteStatement.bindLong(1, statusEntity.getUid());
        // articleId is bound without a null check, unlike the three optional columns after it.
        supportSQLiteStatement.bindString(2, statusEntity.getArticleId());
        if (statusEntity.getStatusAttributeName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, statusEntity.getStatusAttributeName());
        }
        if (statusEntity.getStatusAttributeValue() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, statusEntity.getStatusAttributeValue());
        }
        if (statusEntity.getStatusModificationDateTime() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, statusEntity.getStatusModificationDateTime().longValue());
        }
        // Index 6 is the WHERE key. It must stay last and hold the same value set at index 1.
        supportSQLiteStatement.bindLong(6, statusEntity.getUid());
    }
}
