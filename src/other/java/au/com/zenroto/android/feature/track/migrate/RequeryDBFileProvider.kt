/*
 * Injectable Provider that resolves the file of the database named consignmentDB through the
 * Application; context must be injected before get is called.
 */
package au.com.zenroto.android.feature.track.migrate

import android.app.Application
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

open class RequeryDBFileProvider : Provider<File> {

    @Inject
    lateinit var context: Application

    override fun get(): File {
        return context.getDatabasePath("consignmentDB")
    }
}
