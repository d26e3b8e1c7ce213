/*
 * Room DAO for the inline_edd table that returns lazy RxJava sources: findInlineEdd prepares a
 * bound query and wraps a FindInlineEddCallable in a Maybe, and saveInlineEdd wraps a
 * SaveInlineEddCallable in a Completable. Nothing touches the database until a subscriber runs the
 * callable, which reads the public database and insertionAdapter fields of this object.
 */
package au.com.zenroto.android.feature.track.service;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import au.com.zenroto.android.feature.track.room.entity.InlineEdd;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;

public final class InlineEddDao_Impl implements InlineEddDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<InlineEdd> insertionAdapter;

    public InlineEddDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InlineEddInsertionAdapter(database);
        new InlineEddDeleteStatement(database);
    }

    @Override
    public final MaybeFromCallable findInlineEdd(String consignmentId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.c(1, "SELECT * from inline_edd where consignment_id = ?");
        // The consignment id fills the query's one placeholder; the callable that receives this
        // query releases it later.
        query.bindString(1, consignmentId);
        FindInlineEddCallable callable = new FindInlineEddCallable(this, query);
        return new MaybeFromCallable(callable);
    }

    @Override
    public final CompletableFromCallable saveInlineEdd(InlineEdd edd) {
        SaveInlineEddCallable callable = new SaveInlineEddCallable(this, edd);
        return new CompletableFromCallable(callable);
    }
}
