/*
 * Stores any object as a JSON string extra under the key "filter", using Gson.
 */
package au.com.zenroto.android.feature.base.ui.activity.intent.ktx

import android.content.Intent

import com.google.gson.Gson

internal fun Intent.putFilterExtra(extra: Any): Intent {
    return putExtra("filter", Gson().toJson(extra))
}
