/*
 * Supplies the UPDATE statement that overwrites all six columns of the Instruction row whose id
 * matches the object's. bind fills the SET values first and the key last.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Instruction;

class InstructionUpdateAdapter extends EntityDeletionOrUpdateAdapter<Instruction> {
  public InstructionUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // Unlike the insert query there is no nullif here, so an id of 0 is matched literally. An id
    // with no stored row updates nothing.
    return "UPDATE OR ABORT `Instruction` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`articleId` = ?,`code` = ?,`description` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Instruction value) {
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
    // Placeholder 7 is the WHERE key; it repeats the id from placeholder 1, so the row is found
    // and its id is left unchanged.
    stmt.bindLong(7, value.id);
  }
}
