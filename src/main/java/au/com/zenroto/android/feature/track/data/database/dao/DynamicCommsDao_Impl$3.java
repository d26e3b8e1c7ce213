/*
 * Rewrites every column of one DynamicComms row from a DynamicCommsEntity with UPDATE OR ABORT.
 * bind fills the seven SET placeholders the way the insert adapter does, nulls included, then
 * fills the eighth, in WHERE, with the same id.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity;

class DynamicCommsDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT stops just this statement on a constraint failure and undoes its changes.
        return "UPDATE OR ABORT `DynamicComms` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`content` = ?,`messageId` = ?,`buttonText` = ?,`buttonLink` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        DynamicCommsEntity entity = (DynamicCommsEntity) o;
        // Indexes 1 to 7 follow the SET list order in createQuery.
        statement.bindLong(1, entity.getId());
        if (entity.getConsignmentId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getConsignmentId());
        }

        if (entity.getApcn() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getApcn());
        }

        if (entity.getContent() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getContent());
        }

        if (entity.getMessageId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getMessageId());
        }

        if (entity.getButtonText() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getButtonText());
        }

        if (entity.getButtonLink() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getButtonLink());
        }

        // The key reuses the entity's own id, so the row is found by its current id and the id
        // column is rewritten unchanged; if no row has that id, nothing changes.
        statement.bindLong(8, entity.getId());
    }

    public DynamicCommsDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
