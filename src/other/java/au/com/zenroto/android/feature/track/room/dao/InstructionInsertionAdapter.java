/*
 * Supplies the INSERT OR REPLACE statement and binding used to write an Instruction. bind fills
 * the six placeholders in query order, and every text field may be NULL.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Instruction;

class InstructionInsertionAdapter extends EntityInsertionAdapter<Instruction> {
  public InstructionInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns an id of 0 into NULL, which leaves the key for SQLite to assign. Any
    // other id, say 7, is kept, and it replaces a stored row that already has id 7.
    return "INSERT OR REPLACE INTO `Instruction` (`id`,`consignmentId`,`apcn`,`articleId`,`code`,`description`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Instruction value) {
    // The id is always bound as a number; the query, not this method, decides whether 0 means a
    // new row.
    stmt.bindLong(1, value.id);
    if (value.consignmentId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.consignmentId);
    }
    if (value.apcn == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.apcn);
    }
    if (value.articleId == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.articleId);
    }
    if (value.code == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.code);
    }
    if (value.description == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.description);
    }
  }
}
