/*
 * Maps one status record onto the five placeholders of an insert-or-replace statement for the
 * Status table. The owning data-access class uses it for single and list inserts.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.StatusEntity;

class StatusDao_Impl$1 extends EntityInsertionAdapter<StatusEntity> {
    public StatusDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL, so records built with uid 0 are inserted without an
        // explicit uid, while a non-zero uid can replace the row that already holds it.
        return "INSERT OR REPLACE INTO `Status` (`uid`,`articleId`,`statusAttributeName`,`statusAttributeValue`,`statusModificationDateTime`) VALUES (nullif(?, 0),?,?,?,?)";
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
            // The modification time is stored as a 64-bit integer; a null time stores NULL.
            supportSQLiteStatement.bindLong(5, statusEntity.getStatusModificationDateTime().longValue());
        }
    }
}
