/*
 * Binds one Consignment onto a track list row by looking up child views by id and setting their
 * text, visibility, tint or image from consignment fields. Each public function stands alone, but
 * setTrackListItemEtaTimeWindow and setTrackListItemEdd both write tvEtaDeliveryDate and ll_EDD,
 * so whichever runs later decides those views when both apply. The time-window and delivery-date
 * labels come from the two Consignment extension functions, which build a spannable with a bold
 * typeface span and pass the date part to addClickableText. Every lookup uses !!, so the row
 * layout must contain each id used here or the call throws.
 */
package au.com.zenroto.android.feature.track.ui.helper

import au.com.zenroto.android.feature.base.helper.format.DateUtil.Companion.toDate
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.LightingColorFilter
import android.graphics.Point
import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import au.com.zenroto.android.feature.base.helper.format.DateUtil
import au.com.zenroto.android.feature.base.ui.span.SpannableStringUtil
import au.com.zenroto.android.feature.track.helper.TrackResources
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.TimeWindow
import au.com.zenroto.android.feature.track.ui.R

import coil.Coil
import coil.dispose
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition

import java.time.LocalTime
import java.time.format.DateTimeFormatter

object ConsignmentListItemViewHelper {
    fun setTrackListItemMileStone(view: View, consignment: Consignment) {
        // Every call makes the milestone visible; nothing in this object hides it again.
        val tvMilestone = view.findViewById<TextView>(R.id.tv_milestone)!!
        tvMilestone.visibility = View.VISIBLE
        tvMilestone.text = consignment.milestoneStatus
        tvMilestone.setTextColor(consignment.milestoneColour)
    }

    fun setTrackListItemRedirectFailed(view: View, consignment: Consignment) {
        // With the flag false this returns without hiding the views, so any earlier VISIBLE state
        // on them stays as it was.
        if (!consignment.isRedirectFailed) {
            return
        }
        view.findViewById<View>(R.id.flRedirectFailed)!!.visibility = View.VISIBLE
        view.findViewById<View>(R.id.tvRedirectFailed)!!.visibility = View.VISIBLE
    }

    @SuppressLint("CheckResult")
    fun setTrackListItemEtaTimeWindow(view: View, consignment: Consignment) {
        // Returns before touching any view when the window, its passedWindow flag, or either bound
        // is null; onTimeStatus may still be null past this point.
        if (checkTimeWindow(consignment.timeWindow)) return

        val areaDrawable = view.context.getDrawable(R.drawable.rounded_box_green)
        val tvEddDate = view.findViewById<TextView>(R.id.tvEtaDeliveryDate)!!
        val llEDD = view.findViewById<View>(R.id.ll_EDD)!!
        val spannableStringUtilBuilder = SpannableStringUtil.Builder()
        spannableStringUtilBuilder.context = view.context
        spannableStringUtilBuilder.addTypefaceSpan(R.font.montserrat_bold)
        // The label stays empty when the status is neither delayed, early nor null, so such a
        // window shows as " " plus the window string on the untinted green box.
        var text = ""
        val timeWindow = consignment.timeWindow
        if (timeWindow != null) {
            tvEddDate.visibility = View.VISIBLE
            llEDD.visibility = View.VISIBLE
            // The delayed label and red tint win whenever passedWindow is true, even if
            // onTimeStatus says early; the string comparison is case-sensitive.
            if (timeWindow.passedWindow == true || timeWindow.onTimeStatus == view.context
                    .getString(R.string.io_time_window_time_delayed)
            ) {
                text = view.context
                    .getString(R.string.time_window_delayed)
                // LightingColorFilter multiplies each channel by black, which zeroes it, then adds
                // red, so the box becomes solid red while keeping its own alpha and shape.
                areaDrawable?.setColorFilter(
                    LightingColorFilter(
                        view.context
                            .getColor(android.R.color.black),
                        view.context
                            .resources.getColor(R.color.color_red)
                    )
                )
            } else {
                // An early or missing status counts as on time and gets the same zero-then-add
                // treatment, here with orange.
                if (timeWindow.onTimeStatus == view.context
                        .getString(R.string.io_time_window_time_early)
                    || timeWindow.onTimeStatus == null
                ) {
                    text = view.context.getString(R.string.time_window_on_time)
                    areaDrawable?.setColorFilter(
                        LightingColorFilter(
                            view.context.getColor(android.R.color.black),
                            view.context.resources.getColor(R.color.color_orange)
                        )
                    )
                }
            }
            llEDD.background = areaDrawable
            val timeWindowString = consignment.getTimeWindowString(view.context)
            // Both views were made visible above, so a window whose times fail to parse hides them
            // again here.
            if (timeWindowString == null) {
                tvEddDate.visibility = View.GONE
                llEDD.visibility = View.GONE
            } else {
                val str = "$text $timeWindowString"
                spannableStringUtilBuilder.setText(str)
                spannableStringUtilBuilder.addClickableText(timeWindowString)
                spannableStringUtilBuilder.build()
                tvEddDate.setText(spannableStringUtilBuilder.build(), TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * True means skip: it flags any window that lacks the flag or either bound needed to build the
     * label.
     */
    private fun checkTimeWindow(timeWindow: TimeWindow?): Boolean {
        return (timeWindow == null
                || timeWindow.passedWindow == null
                || timeWindow.start == null
                || timeWindow.end == null)
    }

    /**
     * Parses the raw bounds as HHmmss, so "093000" becomes 09:30, then joins the between label,
     * the start formatted with a space and the end formatted with an en dash wrapped in U+2060
     * word joiners. A null or malformed bound throws inside the try and leaves the result null.
     */
    fun Consignment.getTimeWindowString(context: Context): String? {
        val dateUtil = DateUtil()
        val formatter = DateTimeFormatter.ofPattern("HHmmss")
        var timeWindowString: String? = null
        val timeWindow = this.timeWindow
        if (timeWindow != null) {
            try {
                val start = LocalTime.parse(timeWindow.start, formatter)
                val end = LocalTime.parse(timeWindow.end, formatter)
                timeWindowString = context.getString(R.string.time_window_between) +
                    dateUtil.formatTimeWithSystemDisplaySettings(context, start, " ") +
                    dateUtil.formatTimeWithSystemDisplaySettings(context, end, "\u2060\u2013\u2060")
            } catch (e: Exception) {
                // Unparseable window times leave the result null
            }
        }
        return timeWindowString
    }

    /**
     * Builds the last-scan line from lastScanDetails and a smart date plus time-zoned time taken
     * from localeDateTime.
     */
    fun setTrackListItemLocation(view: View, consignment: Consignment) {
        val dateUtil = DateUtil()
        var dateStr: String? = null
        val localeDateTime = consignment.localeDateTime
        if (localeDateTime != null) {
            val time = dateUtil.formatSmartDate(
                view.context, localeDateTime,
                true, false
            )
            dateStr = time + " " +
                dateUtil.formatTimezonedTimeWithSystemDisplaySettings(
                    view.context, localeDateTime
                )
        }
        var prefix = consignment.lastScanDetails
        val tvLastScan = view.findViewById<TextView>(R.id.tvLastScan)!!
        var whiteSpace = ""
        // Decides both the visibility set just below and whether a bullet separator is used
        // further down.
        val hasLastScan = !prefix.isNullOrBlank()
        if (!hasLastScan) {
            prefix = ""
            tvLastScan.visibility = View.GONE
        } else {
            prefix = prefix!!
            tvLastScan.visibility = View.VISIBLE
            tvLastScan.text = prefix
        }

        // If consignment is in pending, we do not display
        if ("NONE".equals(consignment.milestoneStatus, ignoreCase = true) ||
            "Pending".equals(
                consignment.milestoneStatus,
                ignoreCase = true
            )
        ) {
            // The pending text is set but the view is hidden at once, so it is never shown.
            val statusText = view.context.getString(R.string.statusPending)
            tvLastScan.text = statusText
            tvLastScan.visibility = View.GONE
        } else {
            // A dateTime of zero or less is treated as no scan time.
            if (consignment.dateTime > 0) {
                tvLastScan.setText(prefix + dateStr)
                tvLastScan.visibility = View.VISIBLE
            } else {
                // Instead of set tvLastScan visibility as GONE and force to change place in screen,
                // set as INVISIBLE to hold the space in screen.
                tvLastScan.visibility = View.INVISIBLE
            }

            // measure at row width so the line count is known
            forceMeasureView(tvLastScan)
            // The count comes from the text already set, at row width: if prefix plus date wraps,
            // the date moves to its own line; on one line with scan details the separator is " •
            // "; without details there is no separator, just the date.
            val lineCount = tvLastScan.lineCount
            if (lineCount > 1) {
                //more than 1 row
                whiteSpace = "\n"
            } else if (hasLastScan) {
                whiteSpace = " \u2022 "
            }
            tvLastScan.setText(prefix + whiteSpace + dateStr)
        }
    }

    /**
     * Measures the view at an exact width of screen width minus twice the horizontal padding and
     * unbounded height, so lineCount reflects the row before layout. When the context is not an
     * Activity nothing is measured and lineCount keeps whatever an earlier layout left.
     */
    private fun forceMeasureView(itemView: TextView) {
        val point = Point()
        val activity = itemView.context
        val widthSpec: Int
        if (activity is Activity) {
            activity.windowManager?.defaultDisplay?.getSize(point)
            val screenWidth = point.x
            val dimen = activity.resources
                .getDimensionPixelOffset(R.dimen.activity_horizontal_padding)
            widthSpec = View.MeasureSpec.makeMeasureSpec(
                screenWidth - dimen * 2,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            itemView.measure(widthSpec, heightSpec)
        }
    }


    /**
     * Only shows the delivery-date box when shouldShowEDD allows it; otherwise both views keep
     * their current visibility.
     */
    @SuppressLint("CheckResult")
    fun setTrackListItemEdd(view: View, consignment: Consignment) {
        val llEDD = view.findViewById<View>(R.id.ll_EDD)!!
        val tvEddDate = view.findViewById<TextView>(R.id.tvEtaDeliveryDate)!!
        val context = view.context
        val eddHelper = EstimatedDeliveryDateHelper(context)
        if (EstimatedDeliveryDateHelper.shouldShowEDD(
                consignment.milestoneStatus,
                consignment.deliveredByDateISO, consignment.estimatedDeliveryDateRange
            )
        ) {
            tvEddDate.visibility = View.VISIBLE
            llEDD.visibility = View.VISIBLE
            // The text is built first because getEDDDisplayText calls setDates on eddHelper, which
            // getIndicatorColour below reads for the tint.
            tvEddDate.setText(
                consignment.getEDDDisplayText(view.context, eddHelper),
                TextView.BufferType.SPANNABLE
            )
            val areaDrawable = view.context.getDrawable(R.drawable.rounded_box_green)
            if (areaDrawable != null) {
                areaDrawable.setColorFilter(
                    LightingColorFilter(
                        view.context.getColor(android.R.color.black),
                        eddHelper.getIndicatorColour()
                    )
                )
            }
            llEDD.background = areaDrawable
        }
    }

    /**
     * Prefers a from/to range; when either end is missing or fails to parse it falls back to
     * deliveredByDateISO. Both paths pass today to setDates before the label is read, and if no
     * date parses the text is just the label and a trailing space.
     */
    fun Consignment.getEDDDisplayText(context: Context, eddHelper: EstimatedDeliveryDateHelper): Spannable {
        val dateUtil = DateUtil()
        val spannableStringUtilBuilder = SpannableStringUtil.Builder()
        spannableStringUtilBuilder.context = context
        spannableStringUtilBuilder.addTypefaceSpan(R.font.montserrat_bold)
        val startDate = estimatedDeliveryDateRange?.fromDate?.let { dateUtil.dateFromYearMonthDay(it) }
        val endDate = estimatedDeliveryDateRange?.toDate?.let { dateUtil.dateFromYearMonthDay(it) }
        val dateText = if (startDate != null && endDate != null) {
            val range = DateUtil.DateRange(startDate, endDate)
            eddHelper.setDates(DateUtil.now().toDate(), range)
            dateUtil.formatDowDayMonthRange(range)
        } else {
            // Fall back to the single delivered-by date
            val deliveredByDate = dateUtil.dateFromYearMonthDay(deliveredByDateISO ?: "")
            if (deliveredByDate != null) {
                eddHelper.setDates(DateUtil.now().toDate(), deliveredByDate)
                dateUtil.formatDowDayMonth(deliveredByDate)
            } else {
                ""
            }
        }
        spannableStringUtilBuilder.setText("${eddHelper.getEddLabel()} $dateText")
        spannableStringUtilBuilder.addClickableText(dateText)
        return spannableStringUtilBuilder.build()
    }

    /**
     * Title order: a non-empty nickname always wins; without one, a row with no merchant display
     * name shows text_sent_to with the sender, or the id when there is no sender, and a row with a
     * merchant display name shows the id.
     */
    fun setDisplayTitle(trackItemRowView: View, item: Consignment) {
        val tvDisplayTitle = trackItemRowView.findViewById<TextView>(R.id.tvDisplayTitle)!!
        // set title sender or nickname , Title = nickname always first
        var title: CharSequence? = item.nickname
        if (item.merchant?.displayName == null) {
            if (title == null || title.isEmpty()) {
                if (!item.sender.isNullOrEmpty()) {
                    title =
                        tvDisplayTitle.context.getString(R.string.text_sent_to, item.sender)
                } else {
                    title = item.id
                }
            }
        } else {
            if (title == null || title.isEmpty()) {
                title = item.id
            }
        }
        tvDisplayTitle.text = title
    }

    fun setItemStatusIcon(trackItemRowView: View, item: Consignment) {
        val statusIcon = trackItemRowView.findViewById<ImageView>(R.id.statusIcon)!!

        // The count icon appears only for multi-article consignments, chosen by size and tinted
        // with the default item text colour.
        if (item.hasMultipleArticle()) {
            statusIcon.visibility = View.VISIBLE
            val id = TrackResources.getConsignmentCountIcon(
                trackItemRowView.context,
                item.size
            )
            statusIcon.setImageResource(id)
            val color = trackItemRowView.context.getColor(R.color.text_track_item_default)
            statusIcon.setColorFilter(color)
        } else {
            statusIcon.visibility = View.GONE
        }
    }

    fun setMerchantBranding(trackItemRowView: View, consignment: Consignment) {
        val merchantImg = trackItemRowView.findViewById<ImageView>(R.id.merchant_img)!!
        // Cancels any Coil request still loading into this ImageView, so an older logo cannot land
        // on top of this consignment's logo.
        merchantImg.dispose()
        val merchantName = trackItemRowView.findViewById<TextView>(R.id.tvMerchantName)!!
        val merchantSplitter = trackItemRowView.findViewById<TextView>(R.id.tvMerchantSplitter)!!
        val merchantDisplayName = consignment.merchant?.displayName
        val merchantLogoUrl = consignment.merchant?.logoUrl
        if (!merchantLogoUrl.isNullOrEmpty() && merchantLogoUrl.isNotEmpty()) {
            val imageLoader = Coil.imageLoader(merchantImg.context)
            // The memory cache key is the merchant display name, so merchants sharing a name share
            // a cached logo whatever their URL; with no name Coil uses its default key. The
            // article_unknown drawable covers loading, failure and a missing URL.
            val request = ImageRequest.Builder(merchantImg.context)
                .data(merchantLogoUrl)
                .target(merchantImg)
                .transitionFactory(CrossfadeTransition.Factory(100))
                .memoryCacheKey(merchantDisplayName?.let { MemoryCache.Key(it) })
                // Show a placeholder while loading.
                .placeholder(R.drawable.article_unknown)
                .error(R.drawable.article_unknown)
                .build()
            imageLoader.enqueue(request)
        } else {
            merchantImg.setImageResource(R.drawable.article_unknown)
        }
        // The merchant name and its splitter are shown or hidden together.
        if (!merchantDisplayName.isNullOrEmpty() && merchantDisplayName.isNotEmpty()) {
            merchantName.visibility = View.VISIBLE
            merchantSplitter.visibility = View.VISIBLE
            merchantName.text = merchantDisplayName
        } else {
            merchantName.visibility = View.GONE
            merchantSplitter.visibility = View.GONE
        }
    }
}
