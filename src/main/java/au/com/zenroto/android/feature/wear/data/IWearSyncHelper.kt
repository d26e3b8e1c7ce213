/*
 * Contract for sending an object, or an error, under a string path.
 */
package au.com.zenroto.android.feature.wear.data

interface IWearSyncHelper {

    fun syncData(path: String, dataObject: Any)

    fun syncDataNow(path: String, dataObject: Any)

    fun syncError(path: String, throwable: Throwable)
}
