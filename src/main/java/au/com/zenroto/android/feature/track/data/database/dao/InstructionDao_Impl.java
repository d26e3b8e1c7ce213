package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;

import au.com.zenroto.android.feature.track.data.database.TrackDataBase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.InstructionEntity;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class InstructionDao_Impl implements InstructionDao {
  public final TrackDataBase_Impl __db;

  public final EntityInsertionAdapter<InstructionEntity> __insertionAdapterOfInstructionEntity;

  public InstructionDao_Impl(TrackDataBase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstructionEntity = new InstructionDao_Impl$1(__db);
    // the deletion and update adapters are created but not kept
    new InstructionDao_Impl$2(__db);
    new InstructionDao_Impl$3(__db);
  }

  @Override
  public final void insert(InstructionEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction() in finally runs even if the insert throws. setTransactionSuccessful() only follows a successful insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstructionEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertAll(ArrayList<InstructionEntity> instruction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one beginTransaction()/endTransaction() block, so a failing element skips setTransactionSuccessful() for the
      // entire list.
      __insertionAdapterOfInstructionEntity.insert(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
