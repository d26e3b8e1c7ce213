/*
 * Debounces autocomplete filtering. Each request shows the progress bar, cancels any pending
 * request and schedules a new one after autoCompleteDelay milliseconds. The handler then runs the
 * real filtering on the view, if the view still exists. When results arrive the bar is hidden, and
 * a single match posts AutoCompleteRunnable unless noItemClick is set.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import au.com.zenroto.android.R

import java.lang.ref.WeakReference

import tasks.AutoCompleteRunnable

class APAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These flags are OR-ed into the existing paint flags in init, so flags already set are
         * kept.
         */
        private const val defaultFlags = Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG or Paint.DEV_KERN_TEXT_FLAG
        private const val FILTER_TAG = 100
    }

    init {
        setPaintFlags(paintFlags or defaultFlags)
    }

    var progressBar: ProgressBar? = null
    var noItemClick: Boolean = false


    override fun onFilterComplete(count: Int) {
        progressBar?.visibility = View.GONE
        super.onFilterComplete(count)
        // Exactly one result triggers the post; zero or several results leave the dropdown alone.
        if (count == 1 && !noItemClick) {
            post(AutoCompleteRunnable(this, 12))
        }
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        progressBar?.visibility = View.VISIBLE
        // Dropping the pending message means only the last request within the delay is filtered.
        // Typing "abc" within 750 ms runs one filter, for "abc".
        filterHandler.removeMessages(FILTER_TAG)
        // keyCode is not put into the message, so the handler later receives msg.arg1 as 0.
        filterHandler.sendMessageDelayed(filterHandler.obtainMessage(FILTER_TAG, text),
            autoCompleteDelay.toLong())
    }

    // Runs the actual filtering once the delay has passed
    private fun superPerformFiltering(text: CharSequence, keyCode: Int) {
        super.performFiltering(text, keyCode)
    }

    var autoCompleteDelay = 750

    private val filterHandler = FilterHandler(this)

    class FilterHandler(view: APAutoCompleteTextView) : Handler() {
        // The weak reference stops a queued message from keeping the view alive. If the view has
        // been collected, the message is ignored.
        private val owner = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val view = owner.get()
            view?.superPerformFiltering(msg.obj as CharSequence, msg.arg1)
        }
    }
}
