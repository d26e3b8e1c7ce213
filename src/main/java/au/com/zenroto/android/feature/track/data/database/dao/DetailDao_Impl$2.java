/*
 * Deletes one Detail row picked by its detailId: bind writes the id into the single placeholder of
 * the DELETE, and no other field of the entity is read.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DetailEntity;

class DetailDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `Detail` WHERE `detailId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((DetailEntity) o).getDetailId());
    }

    public DetailDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
