/*
 * Keeps pending offline consignment operations in private shared preferences, as one JSON entry
 * per apcn, and rebuilds them on read. saveOperations turns each offline operation into a string
 * pair, wraps the list in OperationWrapper and serialises it with Gson. loadOperations reverses
 * this by choosing the concrete class from the first element of each pair. Each save overwrites
 * the whole entry, so callers must pass the complete list, and clearOperations deletes it.
 */
package au.com.zenroto.android.feature.track.data.util

import android.content.Context

import androidx.annotation.Keep

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.data.APCredentialStore

import app.clicks.SwitchCallback
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.OfflineDeleteConsignment
import au.com.zenroto.android.feature.track.model.OfflineOperation
import au.com.zenroto.android.feature.track.model.Operation
import com.google.gson.Gson
import timber.log.Timber

import javax.inject.Singleton

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class ConsignmentOperationHelper(
  val context: Context,
  val credentialStore: APCredentialStore,
  val analyticsManager: IAnalyticsManager,
) {
  /***********************
   *
   * Operation Consignment
   *
   * Objects
   *
   **********************/
  @Keep
  class OperationWrapper(var pairs: List<Pair<String, String>>)

  /**
   * One Gson instance serves both directions, so the wrapper and operations are read back with the
   * same settings they were written with.
   */
  val gson: Gson = Gson()

  /**
   * Replaces the stored list for [apcn]. Only offline operations are kept, each as a pair of its
   * simple class name and its own JSON, so the type is known when reading back.
   */
  fun saveOperations(operations: List<Operation<Consignment>>, apcn: String) {
    Timber.d("Saving operations")
    /**
     * Operations that are not OfflineOperation are dropped here, so a later load can return fewer
     * items than were passed in.
     */
    val pairs = operations.filterIsInstance<OfflineOperation>().map {
      @Suppress("UNCHECKED_CAST")
      SwitchCallback(this, 20).invoke(it) as Pair<String, String>
    }
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following loadOperations already sees the new list.
     */
    context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
      .edit()
      .putString("$STORE_KEY_PREFIX$apcn", gson.toJson(OperationWrapper(pairs)))
      .apply()
  }

  /**
   * The operations stored for [apcn], in the order they were saved. Entries of an unknown type
   * are skipped.
   */
  fun loadOperations(apcn: String): List<Operation<Consignment>> {
    // If nothing was saved for this apcn, the result is an empty list rather than null.
    val json = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
      .getString("$STORE_KEY_PREFIX$apcn", null) ?: return emptyList()
    val wrapper = gson.fromJson(json, OperationWrapper::class.java) ?: return emptyList()
    // Order is kept. Type names are compared with simple class names, so renaming either operation
    // class makes entries already stored get dropped.
    return wrapper.pairs.mapNotNull { (type, operation) ->
      when (type) {
        OfflineAddConsignment::class.java.simpleName ->
          gson.fromJson(operation, OfflineAddConsignment::class.java)
        OfflineDeleteConsignment::class.java.simpleName ->
          gson.fromJson(operation, OfflineDeleteConsignment::class.java)
        else -> null
      }
    }
  }

  /**
   * After this call, loadOperations for the same apcn returns an empty list.
   */
  fun clearOperations(apcn: String) {
    context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
      .edit()
      .remove("$STORE_KEY_PREFIX$apcn")
      .apply()
  }

  companion object {
    private const val STORE_NAME = "consignment_operation_manager"
    /**
     * The full key is the prefix plus the apcn, e.g. apcn "123" becomes
     * "pending_offline_operations_for_123".
     */
    private const val STORE_KEY_PREFIX = "pending_offline_operations_for_"
  }
}
