/*
 * Holds a delete of every inline_edd row whose consignment_id equals the single bound parameter.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class InlineEddDao_Impl$2 extends SharedSQLiteStatement {
  public InlineEddDao_Impl$2(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE from inline_edd where consignment_id = ?";
  }
}
