/*
 * Lets SQLiteDatabase build cursors through a target chosen at construction, called once per query
 * via newCursor. The target's type must match kind, since each branch casts it unchecked and a
 * mismatch throws ClassCastException.
 */
package database.cursor

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class CursorFactoryAdapter: SQLiteDatabase.CursorFactory
{
    // Kind 0 binds the target SupportSQLiteQuery and returns a plain cursor;
    // any other kind delegates cursor creation to the target function.
    val kind: Int

    val target: Any?


    constructor(target: Any?, kind: Int)
    {
        this.kind = kind
        this.target = target
    }


    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        when (kind) {
            0 -> {
                val support = target as SupportSQLiteQuery
                // The query is wrapped as a FrameworkSQLiteProgram before the target gets it, and
                // must be non-null or !! throws.
                support.b(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }

            else -> {
                val callback = target as ((
                    db: SQLiteDatabase?,
                    masterQuery: SQLiteCursorDriver?,
                    editTable: String?,
                    query: SQLiteQuery?
                    ) -> Any?)
                // Whatever the function returns must be a Cursor; null or another type makes this
                // cast throw.
                return callback(db, masterQuery, editTable, query) as Cursor
            }
        }
    }
}
