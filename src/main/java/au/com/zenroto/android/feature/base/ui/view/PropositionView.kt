/*
 * Hosts a proposition's title, message and buttons in a scrollable view shown inside an
 * AlertDialog built by DialogUtil.createScrollDialog. showDialog fills the texts and one or two
 * buttons, then shows the dialog; each button dismisses it, records an analytics event via
 * trackEvent, then passes its resource pair, simType and cta to the listener. Cancelling, such as
 * through the close icon, only records an event. The analytics manager comes from Toothpick
 * injection at construction.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.dialog.DialogUtil
import javax.inject.Inject
import toothpick.Toothpick

class PropositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

  @Inject
  lateinit var analyticsManager: IAnalyticsManager

  /**
   * Each pair holds a button label string resource first and the value passed to trackEvent
   * second; a null secondary hides the second button.
   */
  class ButtonRes(
      val primary: Pair<Int, Int>,
      val secondary: Pair<Int, Int>?) : Pair<Pair<Int, Int>, Pair<Int, Int>?>(primary, secondary) {
    companion object {
      val primaryRes = Pair(R.string.proposition_primary, R.string.proposition_primary_analytics)
      val secondaryRes = Pair(R.string.proposition_secondary, R.string.proposition_secondary_analytics)

      val twoButtons = ButtonRes(primaryRes, secondaryRes)
      val oneButton = ButtonRes(primaryRes, null)
    }
  }

  interface OnUserActionListener : AnalyticsTrackCallback {
    fun onButtonClicked(action: Pair<Int, Int>, simType: Int, data: Any?)
  }

  /**
   * Assigned near the end of init; the close-button lambda reads it only when clicked, and by then
   * it is set.
   */
  internal val dialog: AlertDialog
  private lateinit var titleText: TextView
  private lateinit var contentText: TextView
  private lateinit var primaryBtn: Button
  private lateinit var secondaryBtn: Button
  private lateinit var cancelBtn: ImageView

  private var userActionListener: OnUserActionListener? = null

  init {
    val inflater = LayoutInflater.from(context)
    // With attachToRoot true the result is this view, so the lookups below search its inflated
    // children.
    val root = inflater.inflate(R.layout.view_proposition, this, true)!!
    titleText = root.findViewById(R.id.propositionTitle)
    contentText = root.findViewById(R.id.propositionText)
    primaryBtn = root.findViewById(R.id.primaryButton)
    secondaryBtn = root.findViewById(R.id.secondaryButton)
    cancelBtn = root.findViewById(R.id.dialogWindowCloseButton)
    cancelBtn.setOnClickListener {
      dialog.cancel()
    }
    dialog = DialogUtil.createScrollDialog(context, this)

    Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
  }

  fun setOnUserActionListener(onUserActionListener: OnUserActionListener) {
    userActionListener = onUserActionListener
  }

  fun showDialog(simType: Int,
                 @StringRes titleRes: Int,
                 @StringRes messageRes: Int,
                 buttonRes: ButtonRes,
                 stateContext: Int,
                 cta: Any?) {

    val title = context.getString(titleRes)
    val message = context.getString(messageRes)
    titleText.text = title
    contentText.text = message
    // Listeners are replaced on each call, so only the latest call's stateContext, simType and cta
    // reach the callbacks.
    primaryBtn.apply {
      setText(buttonRes.primary.first)
      setOnClickListener {
        dialog.dismiss()
        trackEvent(stateContext, buttonRes.primary.second)
        userActionListener?.onButtonClicked(buttonRes.primary, simType, cta)
      }
    }
    buttonRes.secondary?.let { secondary ->
      with(secondaryBtn) {
        setText(secondary.first)
        // Made visible again in case an earlier one-button call hid it.
        visibility = View.VISIBLE
        setOnClickListener {
          dialog.dismiss()
          trackEvent(stateContext, secondary.second)
          userActionListener?.onButtonClicked(secondary, simType, cta)
        }
      }
    } ?: with(secondaryBtn) { visibility = View.GONE }

    // Cancel logs simType as the value, where buttons log their pair's second element.
    val cancelListener = DialogInterface.OnCancelListener { trackEvent(stateContext, simType) }
    dialog.setOnCancelListener(cancelListener)

    // Screen state is tracked only when a listener is registered.
    userActionListener?.run {
      trackState(R.string.stateSlicePropositions, stateContext)
    }
    dialog.show()
  }

  /**
   * Track a user action and ensure we track it into the right state.
   */
  fun trackEvent(@StringRes action: Int, value: Int) {
    // The state combines the propositions slice with the given action resource; the action name
    // sent is the same for every call.
    val state = AnalyticsUtil.buildStateFromResIds(context, R.string.stateSlicePropositions, action)
    analyticsManager.trackNamedAction(state, R.string.action_switchClick_deactivate, value)
  }
}
