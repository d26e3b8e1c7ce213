package au.com.zenroto.android.feature.base.data

import io.reactivex.rxjava3.core.Completable

/**
 * Defines contract for managing updating widget
 */
interface WidgetUpdater {

    /**
     * Updates all the widgets outside App
     */

    fun update()

    /**
     * Updates all the widgets outside App and returns error if encounter any
     */
    fun updateAsync(): Completable
}
