package au.com.zenroto.android.feature.track.data.util

import android.content.Context

import androidx.annotation.Keep

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.data.APCredentialStore

import com.google.gson.Gson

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

  val gson: Gson = Gson()
}
