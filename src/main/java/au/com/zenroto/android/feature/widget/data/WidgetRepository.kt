package au.com.zenroto.android.feature.widget.data

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.formatDate
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.widget.R
import au.com.zenroto.android.feature.widget.ui.screen.WidgetUiContract.State
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import java.time.ZonedDateTime
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * Data provider for the widget. Exposes the widget state through a [GlanceStateDefinition]
 * backed by the tracked consignments.
 *
 * - Note: state used by the widget is represented by [State] and the Glance compose functions
 */
@InjectConstructor
@Singleton
class WidgetRepository(
    private val credentialStore: APCredentialStore,
    private val application: Application,
    private val trackManager: ITrackManager<Consignment>,
) {

    // Represents the internal state used by Widget within its composition cycle.
    private val consignmentStore = object : DataStore<State> {

        // Takes the first list of consignments from TrackManager
        // Consignments are contained within a State object to be passed to UI
        override val data: Flow<State>
            get() = trackManager.observeAll()
                .firstElement()
                .flatMapObservable { data ->
                    val isLoggedIn = credentialStore.isLoggedIn()
                    // The first emission is turned into a single State, so the flow completes
                    // after one value; if observeAll completes without emitting, no State is
                    // produced. The time is appended straight after the label text, e.g. "3:07:42
                    // PM Monday", and login status is read once per collection.
                    Observable.just(
                        State(
                            lastUpdatedText = application.getString(R.string.widget_last_updated) +
                                ZonedDateTime.now(DateUtil.SYSTEM_TIME_ZONE_ID).formatDate(
                                    "h:mm:ss a EEEE",
                                ),
                            consignments = data,
                            isLoggedIn = isLoggedIn,
                        ),
                    )
                }
                .asFlow() // Exposes the Rx stream as a Flow for Widget composition

        // The widget only reads state, so any call that writes through this store fails with
        // NotImplementedError.
        override suspend fun updateData(transform: suspend (t: State) -> State): State =
            // Not required
            throw NotImplementedError("An operation is not implemented: Not requireed")
    }

    val widgetStateDefinition = object : GlanceStateDefinition<State> {
        // fileKey is ignored, so every widget instance shares the same store and shows the same
        // consignments.
        override suspend fun getDataStore(context: Context, fileKey: String) = consignmentStore

        // No file location exists for this state, so this always throws.
        override fun getLocation(context: Context, fileKey: String) =
            // Not required
            throw NotImplementedError("An operation is not implemented: Not required")
    }
}
