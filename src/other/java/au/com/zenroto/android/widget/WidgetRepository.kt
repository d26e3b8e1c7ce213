/*
 * Supplies the widget's Glance state through a read-only DataStore whose data comes from the track
 * manager rather than a file. Each time the data is collected, the store takes the first
 * consignment list emitted and maps it through LocalConsignmentsMapper into one State, and then
 * the flow ends. The state definition returns this same store for every file key, so all widget
 * instances read one shared source.
 */
package au.com.zenroto.android.widget

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition

import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.service.ITrackManager

import java.io.File

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class WidgetRepository(
    val credentialStore: CSSOCredentialStore,
    val application: Application,
    val trackManager: ITrackManager<Consignment>
) {
    val consignmentStore = object : DataStore<WidgetUiContract.State> {
        override suspend fun updateData(transform: suspend (t: WidgetUiContract.State) -> WidgetUiContract.State): WidgetUiContract.State {
            TODO("Not requireed")
        }

        // The getter builds a new chain on every access. firstElement limits each collection to
        // one State, and an empty source stream gives an empty flow.
        override val data: Flow<WidgetUiContract.State>
            get() = trackManager.observeConsignments()
                .firstElement()
                .flatMapObservable(LocalConsignmentsMapper(this@WidgetRepository)).asFlow()
    }
    val widgetStateDefinition = object : GlanceStateDefinition<WidgetUiContract.State> {
        override suspend fun getDataStore(context: Context, fileKey: String): DataStore<WidgetUiContract.State> {
            // The context and fileKey are ignored, and the single shared store is returned.
            return consignmentStore
        }

        override fun getLocation(context: Context, fileKey: String): File {
            TODO("Not required")
        }
    }
}
