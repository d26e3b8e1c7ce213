/*
 * Binds one DynamicCommsEntity into an insert-or-replace of the DynamicComms table. The adapter
 * takes the SQL from createQuery and calls bind per entity; id fills the first placeholder and
 * each of the six text fields binds as its string or, when null, as NULL.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DynamicCommsEntity;

class DynamicCommsDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so 0 stands for "no id yet"; OR REPLACE lets a
        // clashing row be overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `DynamicComms` (`id`,`consignmentId`,`apcn`,`content`,`messageId`,`buttonText`,`buttonLink`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        DynamicCommsEntity entity = (DynamicCommsEntity) o;
        // Bind indexes follow the column list in createQuery, with id first because the nullif
        // wraps that placeholder.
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

    }

    public DynamicCommsDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
