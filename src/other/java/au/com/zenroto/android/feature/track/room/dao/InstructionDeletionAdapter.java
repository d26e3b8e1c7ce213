/*
 * Supplies the statement that deletes one Instruction row by its numeric id, with bind filling the
 * single placeholder.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.Instruction;

class InstructionDeletionAdapter extends EntityDeletionOrUpdateAdapter<Instruction> {
  public InstructionDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Instruction` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Instruction value) {
    // The id is bound as a 64-bit integer, the same way as in the insert and update queries.
    stmt.bindLong(1, value.id);
  }
}
