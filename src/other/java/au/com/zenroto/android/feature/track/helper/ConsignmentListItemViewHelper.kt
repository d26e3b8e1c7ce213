/*
 * Fills one tracking-list row from a Consignment: the ETA or time-window text with a coloured
 * indicator dot, the milestone status, the redirect-failed flags, the last-scan line, the
 * item-count icon, the merchant logo and name, and the title. Each setter finds its child views by
 * id inside the row view it is given, then sets their visibility and content. The EDD and
 * time-window setters both write to the same etaDate and etaIndicator views, so whichever runs
 * later decides what shows. Some setters only switch views on and leave them as they were when
 * their condition fails.
 */
package au.com.zenroto.android.feature.track.helper

import android.app.Activity
import android.content.Context
import android.graphics.LightingColorFilter
import android.graphics.Point
import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.span.SpannableStringUtil
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.TimeWindow
import coil.dispose
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Helper to adding text to track list item
 */
object ConsignmentListItemViewHelper {

    // True when the time window is missing or incomplete
    private fun checkTimeWindow(timeWindow: TimeWindow?): Boolean =
        timeWindow == null || timeWindow.passedWindow == null || timeWindow.start == null || timeWindow.end == null

    // Measures the text view against the screen width so its line count is known before layout
    private fun forceMeasureView(view: TextView?) {
        // Measuring happens only when the view's context is itself an Activity. Otherwise
        // lineCount keeps its value from the last layout. The width is the screen width minus two
        // AP_4_unit margins, for example 1080 - 2×48 = 984 px, measured EXACTLY with an unbounded
        // height.
        val point = Point()
        val activity = view?.context as? Activity
        if (view != null && activity != null) {
            activity.windowManager?.defaultDisplay?.getSize(point)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    point.x - activity.resources.getDimensionPixelOffset(R.dimen.AP_4_unit) * 2,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }
    }

    /**
     * Uses the estimated range when both of its ends parse, then falls back to deliveredByDateISO.
     * If neither gives a date, the text is just the label and a space. In either dated branch,
     * eddHelper is given today's date before its eddLabel is read below.
     */
    fun Consignment.getEDDDisplayText(context: Context, eddHelper: EstimatedDeliveryDateHelper): Spannable {
        val dateUtil = DateUtil()
        val spannableStringBuilder = SpannableStringUtil.Builder()
        spannableStringBuilder.context = context
        spannableStringBuilder.addTypefaceSpan(R.font.ap_sans_text_bold)

        val fromDate = estimatedDeliveryDateRange?.fromDate?.let { dateUtil.dateFromYearMonthDay(it) }
        val toDate = estimatedDeliveryDateRange?.toDate?.let { dateUtil.dateFromYearMonthDay(it) }

        val dateText = if (fromDate != null && toDate != null) {
            val range = DateUtil.DateRange(fromDate, toDate)
            eddHelper.setDates(DateUtil.toDate(DateUtil.now()), range)
            dateUtil.formatDowDayMonthRange(range)
        } else {
            // A null ISO string is passed to the parser as an empty string. The label-only result
            // applies whenever the parser yields null.
            val deliveredByDate = dateUtil.dateFromYearMonthDay(deliveredByDateISO ?: "")
            if (deliveredByDate != null) {
                eddHelper.setDates(DateUtil.toDate(DateUtil.now()), deliveredByDate)
                dateUtil.formatDowDayMonth(deliveredByDate)
            } else {
                ""
            }
        }

        spannableStringBuilder.setText("${eddHelper.eddLabel} $dateText")
        // Only the date part of the text is made clickable. The label stays plain bold text.
        spannableStringBuilder.addClickableText(dateText)
        return spannableStringBuilder.build()
    }

    /**
     * Start and end are parsed as six-digit HHmmss, so "093000" becomes 09:30. A null start or end
     * makes LocalTime.parse throw, and that, like any malformed value, is caught and gives null. A
     * null timeWindow also gives null.
     */
    fun Consignment.getTimeWindowString(context: Context): String? {
        val dateUtil = DateUtil()
        val formatter = DateTimeFormatter.ofPattern("HHmmss")
        return timeWindow?.let { window ->
            try {
                val startTime = LocalTime.parse(window.start, formatter)
                val endTime = LocalTime.parse(window.end, formatter)
                // Concatenates the today label with both formatted times. The en dash passed for
                // the end time is flanked by U+2060 word joiners, which stop a line break from
                // splitting it from the times.
                context.getString(R.string.edd_delivery_time_window_today) +
                    dateUtil.formatTimeWithSystemDisplaySettings(context, startTime, " ") +
                    dateUtil.formatTimeWithSystemDisplaySettings(context, endTime, "\u2060\u2013\u2060")
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * When shouldShowEDD is false, neither view is touched, so they keep any state set earlier.
     */
    fun setTrackListItemEdd(view: View, consignment: Consignment) {
        val etaIndicatorView = view.findViewById<View>(R.id.etaIndicator)
        val etaTextView: TextView = view.findViewById(R.id.etaDate)
        val helper = EstimatedDeliveryDateHelper(view.context)

        val showEdd = EstimatedDeliveryDateHelper.shouldShowEDD(
            consignment.milestoneStatus,
            consignment.deliveredByDateISO,
            consignment.estimatedDeliveryDateRange
        )

        if (showEdd) {
            etaTextView.visibility = View.VISIBLE
            etaIndicatorView.visibility = View.VISIBLE
            // getEDDDisplayText runs before helper.indicatorColour is read below, so the dates
            // have already been passed to the helper.
            etaTextView.setText(
                consignment.getEDDDisplayText(view.context, helper),
                TextView.BufferType.SPANNABLE
            )

            val backgroundIcon = ContextCompat.getDrawable(view.context, R.drawable.shape_circle_filled)
            // Multiplying by black zeroes every RGB channel, and the added colour then fills them.
            // The circle therefore takes exactly indicatorColour while its alpha shape is kept.
            backgroundIcon?.colorFilter = LightingColorFilter(
                ContextCompat.getColor(view.context, android.R.color.black), helper.indicatorColour
            )

            etaIndicatorView.background = backgroundIcon
        }
    }

    fun setTrackListItemEtaTimeWindow(view: View, consignment: Consignment) {
        // checkTimeWindow returns true for a missing window or a null passedWindow, start or end,
        // so past here all four are present.
        if (checkTimeWindow(consignment.timeWindow)) return

        val backgroundIcon = ContextCompat.getDrawable(view.context, R.drawable.shape_circle_filled)
        val etaIndicatorView = view.findViewById<View>(R.id.etaIndicator)
        val etaTextView: TextView = view.findViewById(R.id.etaDate)

        val spannableStringBuilder = SpannableStringUtil.Builder()
        spannableStringBuilder.context = view.context
        spannableStringBuilder.addTypefaceSpan(R.font.ap_sans_text_bold)
        consignment.timeWindow?.let { timeWindow ->
            etaTextView.visibility = View.VISIBLE
            etaIndicatorView.visibility = View.VISIBLE

            // passedWindow true wins and gives orange with the delayed title. An early, late or
            // null onTimeStatus gives green with the expected title. Any other status leaves the
            // title empty and the circle unfiltered. Statuses are compared case-sensitively with
            // localized string resources.
            val descriptionTitleTxt = when {
                timeWindow.passedWindow == true -> {
                    backgroundIcon?.colorFilter = LightingColorFilter(
                        ContextCompat.getColor(view.context, android.R.color.black),
                        view.context.resources.getColor(R.color.AP_Color_Orange)
                    )
                    view.context
                        .getString(R.string.edd_delivery_time_window_expected_delayed_txt)
                }
                timeWindow.onTimeStatus == view.context.getString(R.string.edd_delivery_time_window_ontime_status_early) ||
                    timeWindow.onTimeStatus == view.context.getString(R.string.edd_delivery_time_window_ontime_status_late) ||
                    timeWindow.onTimeStatus == null -> {
                    backgroundIcon?.colorFilter = LightingColorFilter(
                        ContextCompat.getColor(view.context, android.R.color.black),
                        view.context.resources.getColor(R.color.AP_Color_Green)
                    )
                    view.context
                        .getString(R.string.edd_delivery_time_window_expected_txt)
                }
                else -> {
                    ""
                }
            }
            etaIndicatorView.background = backgroundIcon

            // When the times cannot be parsed, both views are hidden again, even though they were
            // made visible and coloured above.
            val timeString = consignment.getTimeWindowString(view.context)
            if (timeString == null) {
                etaTextView.visibility = View.GONE
                etaIndicatorView.visibility = View.GONE
            } else {
                spannableStringBuilder.setText("$descriptionTitleTxt $timeString")
                spannableStringBuilder.addClickableText(timeString)
                spannableStringBuilder.build()
                etaTextView.setText(spannableStringBuilder.build(), TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * Unlike the other setters, this one always shows the status and applies milestoneColour
     * directly as the text colour.
     */
    fun setTrackListItemMileStone(view: View, consignment: Consignment) {
        view.findViewById<TextView>(R.id.textStatus).apply {
            visibility = View.VISIBLE
            text = consignment.milestoneStatus
            setTextColor(consignment.milestoneColour)
        }
    }

    /**
     * Only ever shows the two redirect views. A consignment without the flag leaves them as they
     * were.
     */
    fun setTrackListItemRedirectFailed(view: View, consignment: Consignment) {
        if (consignment.isRedirectFailed) {
            view.findViewById<View>(R.id.redirectFailedIndicator).visibility = View.VISIBLE
            view.findViewById<View>(R.id.redirectFailed).visibility = View.VISIBLE
        }
    }

    /**
     * Trace for a consignment with scan text "Depot" and dateTime > 0: the text is first set to
     * "Depot" joined directly to the date and measured. If that wraps past one line, the date
     * moves to a new line; otherwise it follows " • " on the same line.
     */
    fun setTrackListItemLocation(view: View, consignment: Consignment) {

        val dateUtil = DateUtil()

        val localeDateTime = consignment.localeDateTime?.let {
            val date = dateUtil.formatSmartDate(view.context, it, true, false)
            val time = dateUtil.formatTimezonedTimeWithSystemDisplaySettings(view.context, it)
            "$date $time"
        }

        var lastScanText: String? = consignment.lastScanDetails
        val lastScanTv = view.findViewById<TextView>(R.id.lastScanLocationAndTime)
        var separator = ""

        // A blank scan text becomes "", so the later joins add nothing for it and the bullet
        // separator is skipped.
        if (lastScanText.isNullOrBlank()) {
            lastScanText = ""
            lastScanTv.visibility = View.GONE
        } else {
            lastScanTv.visibility = View.VISIBLE
            lastScanTv.text = lastScanText
        }

        when {
            "NONE".equals(consignment.milestoneStatus, ignoreCase = true) || "Pending".equals(consignment.milestoneStatus, true) -> {
                lastScanTv.text = view.context.getString(R.string.track_item_no_events_found)
                lastScanTv.visibility = View.GONE
                return
            }

            consignment.dateTime > 0L -> {
                lastScanTv.text = "$lastScanText$localeDateTime"
                lastScanTv.visibility = View.VISIBLE
            }

            else -> lastScanTv.visibility = View.INVISIBLE
        }

        // Measuring must follow the joined text set above, because lineCount reflects whatever
        // text the view holds when it is measured.
        forceMeasureView(lastScanTv)
        separator = when {
            lastScanTv.lineCount > 1 -> "\n" // split onto a new line
            !lastScanText.isNullOrBlank() -> " • " // continue on the same line
            else -> ""
        }
        lastScanTv.text = "$lastScanText${separator}$localeDateTime"
    }

    /**
     * Updates the given [multipleItemsIcon] ImageView to reflect
     * the number of items part of this consignment, using the
     * appropriate drawable icon representing the count.
     *
     * If the consignment has multiple articles, a numeric-style
     * count icon is resolved based on the number of articles.
     * The icon's visibility is set to [View.VISIBLE] and adds a
     * visual indicator of multiple items.
     *
     * If there is only one article, the icon is hidden.
     *
     */
    fun setItemStatusIcon(trackItemRowView: View, item: Consignment) {
        val multipleItemsIcon = trackItemRowView.findViewById<ImageView>(R.id.icon_status_multiple_items)
        if (item.hasMultipleArticle()) {
            multipleItemsIcon.apply {
                visibility = View.VISIBLE
                // The drawable is chosen by TrackResources from the consignment's size, and then
                // tinted with the label colour.
                setImageResource(
                    TrackResources.getConsignmentCountIcon(
                        trackItemRowView.context, item.size
                    )
                )
                setColorFilter(
                    ContextCompat.getColor(
                        trackItemRowView.context, R.color.AP_Color_textColorLabel
                    )
                )
            }
        } else {
            multipleItemsIcon.visibility = View.GONE
        }
    }

    // Add merchant branding to list item
    fun setMerchantBranding(trackItemRowView: View, consignment: Consignment) {
        val imageView = trackItemRowView.findViewById<ImageView>(R.id.merchant_logo)
        // Cancels any Coil request still attached to this ImageView. This stops a recycled row
        // from later receiving the logo requested for a previous consignment.
        imageView.dispose()
        val displayNameView = trackItemRowView.findViewById<TextView>(R.id.merchant_displayname)
        val fromDisplayNameView = trackItemRowView.findViewById<TextView>(R.id.merchant_displayname_from_label)
        val displayName = consignment.merchant?.displayName
        val logoUrl = consignment.merchant?.logoUrl

        if (logoUrl != null && logoUrl.isNotEmpty()) {
            val imageLoader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .data(logoUrl)
                .target(imageView)
                .crossfade(100)
                .memoryCacheKey(displayName?.let { MemoryCache.Key(it) })
                .placeholder(R.drawable.ic_merchant_logo)
                .error(R.drawable.ic_merchant_logo)
                .build()
            imageLoader.enqueue(request)
        } else {
            imageView.setImageResource(R.drawable.ic_merchant_logo)
        }

        // The name and its "from" label are always shown or hidden together, and an empty name
        // counts as absent.
        if (displayName != null && displayName.isNotEmpty()) {
            displayNameView.visibility = View.VISIBLE
            fromDisplayNameView.visibility = View.VISIBLE
            displayNameView.text = displayName
        } else {
            displayNameView.visibility = View.GONE
            fromDisplayNameView.visibility = View.GONE
        }
    }

    /**
     * Sets the title of the ETA item based on the consignment's nickname or ID.
     * If the nickname is empty, uses the consignment ID as the title.
     * If the nickname is not empty, uses the nickname as the title.
     * If the merchant's display name is not null, uses the consignment nickname or ID as the title.
     * If the merchant's display name is null and there is no nickname, uses the sender, or the ID when there is no sender.
     *
     */
    fun setDisplayTitle(trackItemRowView: View, item: Consignment) {
        val textView: TextView = trackItemRowView.findViewById(R.id.textAliasOrId)
        var displayText = item.nickname

        // Branding here depends only on displayName being null. An empty but non-null name takes
        // the branded path, even though setMerchantBranding hides that name.
        if (item.merchant?.displayName == null) { // no branding
            if (displayText.isNullOrEmpty()) {
                displayText = if (item.sender.isNullOrEmpty()) {
                    item.id
                } else {
                    trackItemRowView
                        .context
                        .getString(R.string.consignment_details_sent_by, item.sender)
                }
            }
        } else { // with branding
            if (displayText.isNullOrEmpty()) {
                displayText = item.id
            }
        }

        textView.text = displayText
    }
}
