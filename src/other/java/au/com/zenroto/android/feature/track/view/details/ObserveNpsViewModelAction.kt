/*
 * Reacts to the NPS view model's result. A true result stops watching app review events and logs
 * the NPS prompt page. When a consignment is also loaded, it launches the NPS screen with the
 * consignment id, the current delivery status label and the page values as selected services. A
 * false or null result resumes watching app review events and prompts for an app review unless the
 * screen is an in-app preview.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.track.HensonNavigator

private class ObserveNpsViewModelAction(private val fragment: ConsignmentFragment): (Boolean?) -> Unit {
    override fun invoke(isSuccessful: Boolean?) {
        if (isSuccessful == true) {
            fragment.observeAppReviewEvents(false)
            fragment.analyticsManager.trackPage(
                AnalyticsUtil.getPageValues(fragment.context, *fragment.getIntegratedTrackRes()),
                R.string.analytics_nps,
                R.string.analytics_nps_prompt
            )
            fragment.consignment?.let { consignment ->
                val deliveryStatus = fragment.headerFragment?.binding?.flightStatusView?.type?.let {
                    fragment.getString(it.labelRes)
                }
                val npsIntentBuilder = HensonNavigator.gotoNPSScreen(fragment.context)
                    .id(consignment.id)
                    .eddStatus(deliveryStatus)
                npsIntentBuilder.selectedServices(
                    AnalyticsUtil.getPageValues(
                        fragment.context,
                        *fragment.getIntegratedTrackRes()
                    )
                )
                fragment.activityResultLauncher.launch(npsIntentBuilder.build())
            }
        } else {
            fragment.observeAppReviewEvents(true)
            if (!fragment.viewModel.isInAppPreview) {
                fragment.promptAppReview()
            }
        }
    }
}
