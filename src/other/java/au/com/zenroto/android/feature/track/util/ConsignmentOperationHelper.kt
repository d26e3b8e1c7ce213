/*
 * Saves the pending offline operations for one account key as JSON in private SharedPreferences.
 * Only OfflineOperation entries are kept. Each one becomes a pair of its runtime simple class name
 * and its own JSON string, and the pairs are wrapped in OperationWrapper and serialised a second
 * time. Each save replaces the value stored under the prefix plus apcn.
 */
package au.com.zenroto.android.feature.track.util

import android.content.Context
import androidx.annotation.Keep
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.track.model.OfflineOperation
import au.com.zenroto.android.feature.track.model.Operation
import com.google.gson.Gson
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class ConsignmentOperationHelper constructor(
    private val context: Context,
    private val credentialStore: APCredentialStore,
    private val analyticsManager: IAnalyticsManager
) {

    private val gson = Gson()

    fun saveOperations(apcn: String, operations: ArrayList<Operation>) {
        Timber.d("Saving operations")
        // apply() writes asynchronously. If no OfflineOperation entries remain after filtering, an
        // empty pairs list is still written and overwrites earlier operations.
        context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(
                "$STORE_KEY_PREFIX$apcn",
                gson.toJson(OperationWrapper(operations.filterIsInstance<OfflineOperation>().map {
                    Pair(
                        it.javaClass.simpleName,
                        gson.toJson(it)
                    )
                }))
            ).apply()
    }

    @Keep
    class OperationWrapper(
        var pairs: List<Pair<String, String>>
    )

    companion object {
        private const val STORE_NAME = "consignment_operation_manager"
        private const val STORE_KEY_PREFIX = "pending_offline_operations_for_"
    }

}
