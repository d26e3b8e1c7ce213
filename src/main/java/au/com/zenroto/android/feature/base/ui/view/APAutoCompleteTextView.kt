/*
 * Debounces autocomplete filtering. Each filter request cancels the pending one and schedules a
 * new one autoCompleteDelay ms later. progressBar is shown while waiting and hidden when results
 * arrive. When exactly one result comes back, it is selected automatically unless noItemClick is
 * set.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import java.lang.ref.WeakReference

class APAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle,
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    var progressBar: ProgressBar? = null
    var autoCompleteDelay: Int = 750
    var noItemClick = false

    init {
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG or Paint.DEV_KERN_TEXT_FLAG
    }

    /**
     * Handler() binds to the looper of the thread that creates the view, so delayed filtering runs
     * on that thread.
     */
    private val filterHandler: Handler = FilterHandler(this)

    class FilterHandler(owningView: APAutoCompleteTextView) : Handler() {

        // The weak reference stops a pending delayed message from keeping a discarded view in
        // memory.
        private val viewRef = WeakReference(owningView)

        override fun handleMessage(msg: Message) {
            // obtainMessage(what, obj) leaves arg1 at 0, so the key code passed on is always 0.
            viewRef.get()?.superPerformFiltering(msg.obj as CharSequence, msg.arg1)
        }
    }

    // Runs the platform filtering once the delay has elapsed
    private fun superPerformFiltering(text: CharSequence, keyCode: Int) {
        super.performFiltering(text, keyCode)
    }

    override fun onFilterComplete(count: Int) {
        progressBar?.let {
            it.visibility = View.GONE
        }
        super.onFilterComplete(count)
        if (count == 1 && !noItemClick) {
            // post defers completion until onFilterComplete and the super call have returned.
            post {
                performCompletion()
            }
        }
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        progressBar?.let {
            it.visibility = View.VISIBLE
        }
        // Typing "a", "ab", "abc" within 750 ms removes the first two queued messages, so only
        // "abc" is filtered.
        filterHandler.removeMessages(100)
        filterHandler.sendMessageDelayed(
            filterHandler.obtainMessage(100, text),
            autoCompleteDelay.toLong()
        )
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
