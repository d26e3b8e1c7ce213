/*
 * Binds a DeliverySummaryEntity to an INSERT OR REPLACE on the DeliverySummary table. The five
 * placeholders take id, then consignmentId, apcn and articleId as nullable strings, then
 * imageExists as 1, 0 or NULL.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.DeliverySummaryEntity;

class DeliverySummaryDao_Impl$1 extends EntityInsertionAdapter<DeliverySummaryEntity> {
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, DeliverySummaryEntity deliverySummaryEntity) {
        // id is a primitive long. Because of nullif(?, 0) in the SQL, an id of 0 is stored as NULL
        // and any other id is written as given.
        supportSQLiteStatement.bindLong(1, deliverySummaryEntity.getId());
        if (deliverySummaryEntity.getConsignmentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, deliverySummaryEntity.getConsignmentId());
        }
        if (deliverySummaryEntity.getApcn() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, deliverySummaryEntity.getApcn());
        }
        if (deliverySummaryEntity.getArticleId() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, deliverySummaryEntity.getArticleId());
        }
        // For example, imageExists = Boolean.FALSE binds 0L at index 5, and a null value binds
        // NULL, keeping the difference between unknown and false.
        Integer imageExistsFlag = deliverySummaryEntity.getImageExists() == null ? null : Integer.valueOf(deliverySummaryEntity.getImageExists().booleanValue() ? 1 : 0);
        if (imageExistsFlag == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, imageExistsFlag.intValue());
        }
    }

    public DeliverySummaryDao_Impl$1(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // The column order here sets the bind indexes 1 to 5. Only id passes through nullif.
        return "INSERT OR REPLACE INTO `DeliverySummary` (`id`,`consignmentId`,`apcn`,`articleId`,`imageExists`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
