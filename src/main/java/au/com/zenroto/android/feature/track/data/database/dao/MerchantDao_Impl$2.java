/*
 * Deletes the Merchant row whose id matches the entity's id; no other field of the entity is
 * bound.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.data.database.entity.MerchantEntity;

class MerchantDao_Impl$2 extends EntityDeletionOrUpdateAdapter<MerchantEntity> {
  public MerchantDao_Impl$2(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Merchant` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, MerchantEntity value) {
    // The single placeholder is the id used in the WHERE clause.
    stmt.bindLong(1, value.getId());
  }
}
