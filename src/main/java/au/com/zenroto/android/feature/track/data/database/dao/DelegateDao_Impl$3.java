/*
 * Overwrites the Delegate row whose id matches with all six fields of the entity. Indexes 1 to 6
 * hold the SET values, with the same null and Boolean mapping as the insert adapter, and index 7
 * repeats id for the WHERE clause. Under OR ABORT, a constraint violation undoes this statement.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DelegateEntity;

class DelegateDao_Impl$3 extends EntityDeletionOrUpdateAdapter<DelegateEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DelegateEntity delegateEntity) {
        // id has no nullif here, so 0 is written and matched literally rather than turned into
        // NULL.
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
        // TRUE becomes 1 and FALSE becomes 0, while null stays NULL, as on insert.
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
        // The same id fills the SET slot at index 1 and this WHERE slot, so the row keeps its key.
        // If no row matches, nothing changes.
        supportSQLiteStatement.bindLong(7, delegateEntity.getId());
    }

    public DelegateDao_Impl$3(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // SET order defines indexes 1 to 6, and the WHERE clause takes index 7. Keep it aligned
        // with bind.
        return "UPDATE OR ABORT `Delegate` SET `id` = ?,`consignmentId` = ?,`articleId` = ?,`apcn` = ?,`allowed` = ?,`reason` = ? WHERE `id` = ?";
    }
}
