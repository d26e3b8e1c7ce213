/*
 * Binds an InstructionEntity to an insert-or-replace into Instruction, with one placeholder per
 * column in declared order and NULL for any null string field.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity;

class InstructionDao_Impl$1 extends EntityInsertionAdapter<InstructionEntity> {
  public InstructionDao_Impl$1(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif maps a bound id of 0 to NULL, which lets SQLite assign a new rowid if id is an
    // INTEGER PRIMARY KEY; an id of 12 stays 12. OR REPLACE removes any row that clashes on a
    // unique key before the insert.
    return "INSERT OR REPLACE INTO `Instruction` (`id`,`consignmentId`,`apcn`,`articleId`,`code`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InstructionEntity value) {
    stmt.bindLong(1, value.getId());
    // Every string column, including consignment id, may be null and is then bound as SQL NULL.
    if (value.getConsignmentId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getConsignmentId());
    }
    if (value.getApcn() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getApcn());
    }
    if (value.getArticleId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getArticleId());
    }
    if (value.getCode() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCode());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDescription());
    }
  }
}
