/*
 * Draws a footer illustration under the track list, with an optional caption and a throttled tap
 * action. The alpha field holds the visibility state: it starts at 0, hideImage and showImage
 * change it, and bind reapplies it to each newly bound view. bind also keeps that view in rootView
 * so that later hide and show calls reach it. Each bind also loads all consignments in the
 * background and shows the caption only for a logged-in user with at least one online consignment.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.track.model.domain.OfflineConsignment
import au.com.zenroto.android.feature.track.service.TrackManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@EpoxyModelClass
abstract class EpoxyListGap : EpoxyModel<LinearLayout>() {

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var trackManager: TrackManager

    /**
     * This is a drawable alpha on ImageView's 0-255 scale, so the illustration is drawn faint.
     */
    private var imageAlpha: Int = 75

    private var alpha: Float = 0f

    /**
     * This must be set through setOnFooterClickAction before the image is tapped, otherwise
     * reading this lateinit property throws.
     */
    lateinit var onFooterClick: (() -> Unit)

    private var showFooterText: Boolean = false

    private var rootView: View? = null
    private var imageView: ImageView? = null
    private var footerText: TextView? = null

    override fun getDefaultLayout(): Int {
        return R.layout.tracklist_footer_illustration_view
    }

    private fun initContent(view: View) {
        imageView = view.findViewById(R.id.trackListFooterImage)
        footerText = view.findViewById(R.id.trackListFooterText)
        imageView?.imageAlpha = imageAlpha
        val animatable = imageView?.drawable as? Animatable

        imageView?.let {
            // throttleFirst passes the first event and drops any others in the next 2 seconds, so
            // the animation start and onFooterClick run at most once per window.
            RxView.a(it).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                animatable?.start()
                onFooterClick()
            }
        }

        // Footer text is only shown once there is at least one online consignment
        SingleObserveOn(
            trackManager.getAllConsignments().subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        ).subscribe({ consignments ->
            for (consignment in consignments) {
                if (consignment !is OfflineConsignment) {
                    // For example, [offline, online] with a logged-in user sets the flag to true
                    // at the second item and stops. An all-offline or empty list leaves the flag
                    // unchanged.
                    showFooterText = credentialStore.isLoggedIn()
                    break
                }
            }
            setFooterTextVisibility(if (showFooterText) View.VISIBLE else View.GONE)
        }, {
            Timber.e(it)
        })
        // Applies the current flag straight away, because the query result only arrives later on
        // the main thread.
        setFooterTextVisibility(if (showFooterText) View.VISIBLE else View.GONE)
    }

    private fun setFooterTextVisibility(visibility: Int) {
        if (!credentialStore.isLoggedIn()) {
            footerText?.visibility = View.GONE
        } else {
            footerText?.visibility = visibility
        }
    }

    fun setOnFooterClickAction(onClick: (() -> Unit) = {}) {
        onFooterClick = onClick
    }

    fun hideImage() {
        alpha = 0f
        rootView?.visibility = View.GONE
    }

    fun showImage(showFooterText: Boolean) {
        alpha = 1f
        rootView?.alpha = alpha
        setFooterTextVisibility(if (showFooterText) View.VISIBLE else View.GONE)
        rootView?.visibility = View.VISIBLE
    }

    override fun bind(view: LinearLayout) {
        rootView = view
        view.alpha = alpha
        if (alpha == 0f) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        initContent(view)
    }
}
