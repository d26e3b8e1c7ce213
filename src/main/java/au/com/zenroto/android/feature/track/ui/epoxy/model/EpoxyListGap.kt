/*
 * Shows a gap image in the track list that can be hidden or shown; tapping it plays the image's
 * animation and runs the footer action. Each bind stores the view, applies the stored alpha and
 * visibility, then wires the image click. It also queries all tracked consignments on the io
 * scheduler to decide whether the footer text appears. The text is shown only if at least one
 * consignment is not offline and the user is logged in, and setFooterTextVisibility hides it
 * whenever the user is logged out. trackManager and credentialStore are lateinit, so bind throws
 * if they are unset.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.track.data.TrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@EpoxyModelClass
abstract class EpoxyListGap : EpoxyModel<LinearLayout>() {

    /**
     * Serves as the shown or hidden flag: bind hides the view when it is 0 and shows it otherwise.
     */
    private var alpha: Float = 0f

    @EpoxyAttribute
    lateinit var onFooterClick: () -> Unit

    @Inject
    lateinit var trackManager: TrackManager
    private var rootView: View? = null
    private var imageView: ImageView? = null
    private var footerText: TextView? = null
    /**
     * Set as the ImageView's imageAlpha on its 0 to 255 scale, so the image draws at about 29%
     * opacity.
     */
    private var imageAlpha = 75
    private var showFooterText = false

    @Inject
    lateinit var credentialStore: APCredentialStore

    private fun initContent(view: View) {
        imageView = view.findViewById<View>(R.id.gap_image) as ImageView
        footerText = view.findViewById<View>(R.id.gap_image_footer_text) as TextView
        imageView?.apply {
            this.imageAlpha = this@EpoxyListGap.imageAlpha
            val drawable = drawable
            val animatable: Animatable? = if (drawable is Animatable) drawable else null
            // throttleFirst passes the first tap and ignores further taps for two seconds, so a
            // quick double tap starts the animation and footer action only once.
            this.clicks().throttleFirst(
                2000L, TimeUnit.MILLISECONDS)
                ?.subscribe {
                    animatable?.start()
                    onFooterClick.invoke()
                }
        }

        trackManager.all()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { consignments ->
                    consignments.forEach { consignment ->
                        if (consignment !is OfflineConsignment) {
                            showFooterText = credentialStore.isLoggedIn()
                            setFooterTextVisibility(if (showFooterText) View.VISIBLE else View.GONE)
                            // break if we found a non-offline consignment
                            return@subscribe
                        }
                    }
                }) {
                    Timber.e(it)
                }

        // The query above delivers through a main-thread post, after this bind returns. So this
        // reads the flag from an earlier result until the query applies its own.
        setFooterTextVisibility(if (showFooterText) View.VISIBLE else View.GONE)
    }

    private fun setFooterTextVisibility(visibility: Int) {
        // The login check overrides the requested visibility, so showImage(true) still hides the
        // text for a logged-out user.
        if (!credentialStore.isLoggedIn()) {
            footerText?.visibility = View.GONE
        } else {
            footerText?.visibility = visibility
        }
    }

    fun setOnFooterClickAction(onClick: () -> Unit = {}) {
        onFooterClick = onClick
    }

    fun hideImage() {
        alpha = 0f
        rootView?.visibility = View.GONE
    }

    fun showImage(showFooterText: Boolean) {
        alpha = 1f
        rootView?.alpha = 1f
        setFooterTextVisibility(if (showFooterText) View.VISIBLE else View.GONE)
        rootView?.visibility = View.VISIBLE
    }

    override fun bind(view: LinearLayout) {
        rootView = view
        rootView?.setAlpha(alpha)

        if (alpha == 0f)
            view.visibility = View.GONE
        else
            view.visibility = View.VISIBLE

        initContent(view)
    }

    override fun getDefaultLayout(): Int = R.layout.view_track_item_gap
}
