/*
 * Inserts one InlineEdd through the DAO's insertion adapter when a subscriber runs the
 * Completable: g() comes first, u() runs only if the insert returns normally, and o() runs in
 * finally whatever happens; the call returns null once it completes.
 */
package au.com.zenroto.android.feature.track.service;

import androidx.room.RoomDatabase;

import au.com.zenroto.android.feature.track.room.entity.InlineEdd;

import java.util.concurrent.Callable;

class SaveInlineEddCallable implements Callable<Void> {
    public final InlineEddDao_Impl dao;
    public final InlineEdd edd;

    public SaveInlineEddCallable(InlineEddDao_Impl dao, InlineEdd edd) {
        this.dao = dao;
        this.edd = edd;
    }

    @Override
    public final Void call() throws Exception {
        InlineEddDao_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.g();

        try {
            dao.insertionAdapter.insert(edd);
            database.u();
        } finally {
            database.o();
        }

        return null;
    }
}
