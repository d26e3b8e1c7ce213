/*
 * Implements the inline EDD DAO on InlineEddDatabase_Impl by wrapping each database action in an
 * RxJava source, so the database is touched only when the source is subscribed. Saving returns a
 * Completable whose callable runs the insertion adapter inside a transaction. Lookup binds the
 * consignment id at once and returns a Maybe that reads at most one row.
 */
package au.com.zenroto.android.feature.track.data.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import au.com.zenroto.android.feature.track.data.database.InlineEddDatabase_Impl;
import au.com.zenroto.android.feature.track.data.database.entity.InlineEddEntity;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InlineEddDao_Impl implements InlineEddDao {
  public final InlineEddDatabase_Impl __db;

  public final EntityInsertionAdapter<InlineEddEntity> __insertionAdapterOfInlineEddEntity;

  public InlineEddDao_Impl(InlineEddDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfInlineEddEntity = new InlineEddDao_Impl$1(__db);
    // the delete statement is created but not kept
    new InlineEddDao_Impl$2(__db);
  }

  // Completes after a successful insert and errors with whatever exception the insert throws.
  @Override
  public final CompletableFromCallable saveInlineEdd(final InlineEddEntity inlineEddEntity) {
    return new CompletableFromCallable(new InlineEddDao_Impl$3(this, inlineEddEntity));
  }

  @Override
  public final MaybeFromCallable findInlineEdd(String consignmentId) {
    final String _sql = "SELECT * from inline_edd where consignment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, consignmentId);
    // When the callable returns null, the Maybe completes empty instead of emitting a value.
    return new MaybeFromCallable<>(new InlineEddDao_Impl$5(this, _statement));
  }
}
