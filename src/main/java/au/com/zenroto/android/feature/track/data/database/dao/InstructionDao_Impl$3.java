/*
 * Rewrites every column of the Instruction row picked by the entity's id, binding the six new
 * values and then the id again for the WHERE clause.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity;

class InstructionDao_Impl$3 extends EntityDeletionOrUpdateAdapter<InstructionEntity> {
  public InstructionDao_Impl$3(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail the statement and undo its changes; an id that
    // matches nothing updates zero rows.
    return "UPDATE OR ABORT `Instruction` SET `id` = ?,`consignmentId` = ?,`apcn` = ?,`articleId` = ?,`code` = ?,`description` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, InstructionEntity value) {
    stmt.bindLong(1, value.getId());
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
    // Parameter 7 is the WHERE id and equals parameter 1, so the row keeps its id; an id of 4
    // gives SET id = 4 … WHERE id = 4.
    stmt.bindLong(7, value.getId());
  }
}
