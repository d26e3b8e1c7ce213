/*
 * Deletes the Instruction row whose id matches the entity's id; only the id is bound, so the
 * entity's other fields are ignored.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity;

class InstructionDao_Impl$2 extends EntityDeletionOrUpdateAdapter<InstructionEntity> {
  public InstructionDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Instruction` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InstructionEntity value) {
    // The single placeholder is the id used in the WHERE clause.
    stmt.bindLong(1, value.getId());
  }
}
