package au.com.zenroto.android.feature.base.ui.activity

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * kind selects the behaviour, and each kind expects a different argument type.
 */
class BaseActivityAction(private val activity: BaseActivity, kind: Int) : (Any?) -> Unit {
    private val kind: Int

    init {
        this.kind = kind
    }

    public override fun invoke(argument: Any?) {
        // An argument of the wrong type makes its cast throw ClassCastException.
        when (kind) {
            0 -> {
                val animationStart = argument as () -> Unit
                // The animation runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch {
                    animationStart()
                }
            }
            1 -> {
                argument as DialogInterface
                activity.trackAction(
                    R.string.pushX_action_redemption_no,
                    R.string.pushX_action_options,
                    R.string.development_board,
                    R.string.pushX_notification_redeemed_error
                )
                // The dialog hook this kind went on to call (handleDialogAction) stands in neither
                // version of BaseActivity, and nothing here creates kind 1, so only the tracking is
                // kept.
            }
            // Kind 2 and every other kind track the same action and do nothing else.
            2 -> {
                argument as DialogInterface
                activity.trackAction(
                    R.string.pushX_action_redemption_no,
                    R.string.pushX_action_options,
                    R.string.development_board,
                    R.string.pushX_action_error
                )
            }
            else -> {
                argument as DialogInterface
                activity.trackAction(
                    R.string.pushX_action_redemption_no,
                    R.string.pushX_action_options,
                    R.string.development_board,
                    R.string.pushX_action_error
                )
            }
        }
    }
}
