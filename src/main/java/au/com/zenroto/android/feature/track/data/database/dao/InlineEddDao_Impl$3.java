package au.com.zenroto.android.feature.track.data.database.dao;

import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity;

import java.util.concurrent.Callable;

class InlineEddDao_Impl$3 implements Callable {
  public final InlineEddDao_Impl dao;
  public final InlineEddEntity inlineEddEntity;

  public InlineEddDao_Impl$3(InlineEddDao_Impl dao, InlineEddEntity inlineEddEntity) {
    this.dao = dao;
    this.inlineEddEntity = inlineEddEntity;
  }

  @Override
  public final Object call() throws Exception {
    // endTransaction() sits in finally, so it runs even when insert throws. setTransactionSuccessful() is reached only after a
    // successful insert.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__insertionAdapterOfInlineEddEntity.insert(this.inlineEddEntity);
      this.dao.__db.setTransactionSuccessful();
      return null;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
