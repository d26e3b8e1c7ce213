/*
 * A factory that rebuilds each helper configuration, copying only the name and callback, and hands
 * creation to the framework factory.
 */
package sqlite.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class ConfiguredSqliteOpenHelperFactory(private val context: Context) :
    SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: Configuration): SupportSQLiteOpenHelper =
        with(Configuration.builder(context)) {
            name(configuration.name)
            callback(configuration.callback)
            // Keeps the database out of backups and lets the framework helper drop a file it
            // cannot recover.
            allowDataLossOnRecovery(true)
            noBackupDirectory(true)
            FrameworkSQLiteOpenHelperFactory().create(build())
        }
}
