package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.InternationalTrackingEntity;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class InternationalTrackingDao_Impl implements InternationalTrackingDao {
  public final TrackDataBase_Impl __db;

  public final EntityInsertionAdapter<InternationalTrackingEntity> __insertionAdapterOfInternationalTrackingEntity;

  public InternationalTrackingDao_Impl(TrackDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfInternationalTrackingEntity = new InternationalTrackingDao_Impl$1(__db);
    // the deletion and update adapters are created but not kept
    new InternationalTrackingDao_Impl$2(__db);
    new InternationalTrackingDao_Impl$3(__db);
  }

  @Override
  public final void insert(InternationalTrackingEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction() in finally runs even if the insert throws. setTransactionSuccessful() only follows a successful insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInternationalTrackingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertAll(ArrayList<InternationalTrackingEntity> internationalTracking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one beginTransaction()/endTransaction() block, so a failing element skips setTransactionSuccessful() for every element.
      __insertionAdapterOfInternationalTrackingEntity.insert(internationalTracking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
