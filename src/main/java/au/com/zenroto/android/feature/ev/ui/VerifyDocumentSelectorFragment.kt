/*
 * Offers the identity document choices and reports to analytics whether a given app package is
 * installed. Each button gets a listener built with this fragment and an integer code.
 * selectDocument opens DigitalIdFlow and passes it the type plus analytics state built from
 * integratedTrackRes. Only then does it call next(), so the dispatcher moves on with the type
 * already set.
 */
package au.com.zenroto.android.feature.ev.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.ui.animation.AnimationUtil
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.data.EVManager
import au.com.zenroto.android.feature.ev.databinding.EvDocumentSelectorBinding
import au.com.zenroto.android.feature.ev.ui.flow.DigitalIdFlow
import java.util.Collections.singletonMap
import javax.inject.Inject

class VerifyDocumentSelectorFragment : BaseDispatchFragment() {
    override val analyticsTrackRes: Int get() = R.string.ev_track_verify_document_selector
    @Inject
    lateinit var appUtil: AppUtil
    @Inject
    lateinit var animationUtil: AnimationUtil
    @Inject
    lateinit var idFormDownloadHelper: IdFormDownloadHelper
    @Inject
    lateinit var evManager: EVManager

    companion object

    fun selectDocument(type: Int) {
        dispatchManager.openFlow(DigitalIdFlow::class.java)
                .selectDocument(type, AnalyticsUtil.buildStateFromResIds(context, *integratedTrackRes))
        dispatchManager.next()
    }

    private var binding: EvDocumentSelectorBinding by bindingLifecycle()
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent and attachToRoot false means layout params from a container
        // are not applied to the root.
        binding = EvDocumentSelectorBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each option tracks and opens the form for document type 0 (driver licence), 1
        // (Australian passport) or 2 (other passport); the last one downloads the paper form.
        binding.driverLicenseBtn.setOnClickListener(app.ui.listeners.VerifyDocumentClickListener(this, 1))
        binding.australianPassportBtn.setOnClickListener(app.ui.listeners.VerifyDocumentClickListener(this, 2))
        binding.foreignPassportBtn.setOnClickListener(app.ui.listeners.VerifyDocumentClickListener(this, 3))
        binding.downloadPrintBtn.setOnClickListener(app.ui.listeners.VerifyDocumentClickListener(this, 0))
    }

    override fun trackState() {
        // Null when there is no context; the package manager only gates the call, and the lookup
        // itself goes through appUtil.
        val digitalIdInstalled: Boolean? = context?.packageManager?.let {
            appUtil.isPackageInstalled("com.digitalid.android")
        }
        // Both false and null report ev_state_driver_no, so only a confirmed install reports yes.
        val digitalIdInstalledState = when {
            digitalIdInstalled == true ->  getString(R.string.ev_state_driver_yes)
            digitalIdInstalled == false ->  getString(R.string.ev_state_driver_no)
            else ->  getString(R.string.ev_state_driver_no)
        }
        val data = singletonMap(
                getString(R.string.ev_key_driver_options),
                digitalIdInstalledState
        )
        // The single-entry map keyed by ev_key_driver_options is sent under sourceTrack along with
        // integratedTrackRes.
        analyticsManager.trackNamedStateWithData(
                sourceTrack,
                data,
                *integratedTrackRes
        )
    }

}
