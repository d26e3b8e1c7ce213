/*
 * Opens directions to a coordinate by starting the first of several view intents that some
 * installed activity can handle.
 */
package au.com.zenroto.android.feature.base.ui.activity.intent.ktx

import android.app.Activity
import android.content.Intent
import android.net.Uri

import io.reactivex.rxjava3.core.Observable

import timber.log.Timber

fun Activity.getDirection(latitude: Double, longitude: Double) {
    val coordinates = "$latitude,$longitude"
    // The order sets the priority: navigation URI, web map search, store app listing, then store
    // web page; the coordinates use Double formatting, for example "-33.8,151.2".
    Observable.just(
        Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("google.navigation:q=$coordinates")),
        Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://www.google.com/maps/search/?api=1&query=$coordinates")),
        Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("market://details?id=com.google.android.apps.maps")),
        Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"))
    )
        .filter { intent ->
            // check if any activity can handle this intent
            val activities = packageManager?.queryIntentActivities(intent, 0)
            !activities.isNullOrEmpty()
        }
        .firstElement()
        .subscribe(
            {
                startActivity(it)
            },
            {
                // Errors raised inside the chain, such as from the filter, are logged here; if no
                // intent matches, the chain completes and nothing is started.
                Timber.e(it)
            }
        )
}
