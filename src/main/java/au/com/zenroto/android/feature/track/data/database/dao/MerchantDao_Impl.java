package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.MerchantEntity;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class MerchantDao_Impl implements MerchantDao {
  public final TrackDataBase_Impl __db;

  public final EntityInsertionAdapter<MerchantEntity> __insertionAdapterOfMerchantEntity;

  public MerchantDao_Impl(TrackDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchantEntity = new MerchantDao_Impl$1(__db);
    // the deletion and update adapters are created but not kept
    new MerchantDao_Impl$2(__db);
    new MerchantDao_Impl$3(__db);
  }

  @Override
  public final void insert(MerchantEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction() in finally runs even if the insert throws. setTransactionSuccessful() only follows a successful insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMerchantEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertAll(ArrayList<MerchantEntity> merchant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one beginTransaction()/endTransaction() block, so one failing merchant skips setTransactionSuccessful() for all of
      // them.
      __insertionAdapterOfMerchantEntity.insert(merchant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
