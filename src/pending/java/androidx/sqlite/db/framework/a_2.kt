package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.util.Pair
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

/**
 * A [DatabaseErrorHandler] that closes a corrupt database and deletes its file
 * as well as the files of all its attachments.
 */
class a_2(
    val callback: SupportSQLiteOpenHelper.Callback,
    val dbRefHolder: FrameworkSQLiteOpenHelper.DBRefHolder
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase) {
        val dbRef = FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(dbRefHolder, dbObj)
        val sqiteDb = dbRef.delegate
        // A closed handle cannot list its attachments, so only the main file at its path is
        // removed.
        if (!sqiteDb.isOpen) {
            // database is not open, only its file has to be deleted
            sqiteDb.path?.let { SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(it) }
            return
        }
        var attachedDbs: List<Pair<String, String>>? = null
        try {
            // Close the database, which will cause subsequent operations to fail.
            // before that, get the attached database list first.
            try {
                // Read before closing, because the list cannot be queried afterwards. On failure
                // it stays null and only the main file is deleted.
                attachedDbs = sqiteDb.attachedDbs
            } catch (sqle: SQLiteException) {
                /* ignore */
            }
            try {
                // Closed before any file is deleted, so no open handle still uses a removed file.
                dbRef.close()
            } catch (_: IOException) {
                /* ignore */
            }
        } finally {
            // Runs in finally so files are deleted even if closing throws an unchecked exception.
            if (attachedDbs != null) {
                // Delete the files of all attached databases.
                for (p in attachedDbs) {
                    SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(p.second)
                }
            } else {
                // Delete the main database file.
                sqiteDb.path?.let { SupportSQLiteOpenHelper.Callback.deleteDatabaseFile(it) }
            }
        }
    }
}
