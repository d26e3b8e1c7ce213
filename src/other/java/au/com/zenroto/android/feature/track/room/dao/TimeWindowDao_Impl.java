/*
 * Writes TimeWindow rows through Room: insert and insertAll hand entities to an insertion adapter,
 * and deleteByConsignmentId binds an id into a shared delete statement. Each write keeps the same
 * order on the shared RoomDatabase: f(), then g(), the write, u() only when the write returns
 * without throwing, and o() in a finally block so it also runs when the write fails.
 */
package au.com.zenroto.android.feature.track.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import au.com.zenroto.android.feature.track.room.entity.TimeWindow;

import java.util.ArrayList;

public final class TimeWindowDao_Impl implements TimeWindowDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TimeWindow> insertionAdapter;
    /**
     * Shared statement reused across calls; each use must acquire it and hand it back through
     * release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public TimeWindowDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TimeWindowInsertionAdapter(database);
        new TimeWindowDeletionAdapter(database);
        new TimeWindowUpdateAdapter(database);
        this.deleteStatement = new TimeWindowDeleteStatement(database);
    }

    @Override
    public final void insert(TimeWindow item) {
        TimeWindow window = (TimeWindow) item;
        this.database.f();
        this.database.g();

        try {
            this.insertionAdapter.insert(window);
            this.database.u();
        } finally {
            this.database.o();
        }

    }

    @Override
    public final void insertAll(ArrayList windows) {
        this.database.f();
        this.database.g();

        try {
            this.insertionAdapter.insert(windows);
            this.database.u();
        } finally {
            this.database.o();
        }

    }

    @Override
    public final void deleteByConsignmentId(String consignmentId) {
        this.database.f();
        SharedSQLiteStatement deleteStatement = this.deleteStatement;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // The id fills the single placeholder of the DELETE query; release sits in the outer
        // finally, so it runs after o() and returns the statement whether or not the write threw.
        statement.bindString(1, consignmentId);

        try {
            this.database.g();

            try {
                statement.z();
                this.database.u();
            } finally {
                this.database.o();
            }
        } finally {
            this.deleteStatement.release(statement);
        }

    }
}
