/*
 * Widget refresh, offered as a direct call or an RxJava Completable.
 */
package au.com.zenroto.android.feature.base

import io.reactivex.rxjava3.core.Completable

interface WidgetUpdater {

    fun refresh()

    fun refreshAsync(): Completable
}
