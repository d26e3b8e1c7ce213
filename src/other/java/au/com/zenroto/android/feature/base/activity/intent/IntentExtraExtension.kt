package au.com.zenroto.android.feature.base.activity.intent

import android.content.Intent
import au.com.zenroto.android.feature.locations.model.locations.LocationPointFilter
import com.google.gson.Gson

/**
 * Stores the [LocationPointFilter] as JSON under the "filter" extra.
 */
fun Intent.putFilterExtra(extra: LocationPointFilter): Intent {
  // The filter is stored as a JSON string, so readers must deserialize it.
  return putExtra("filter", Gson().toJson(extra))
}
