/*
 * Handles clicks on the document form, chosen by kind. Kinds 0 and 1 open the privacy and terms
 * pages in a browser. Kind 2 posts licence tooltip pages, and every other kind posts card tooltip
 * pages, for the view model's selected state. The list is picked from the state's ordinal plus
 * one: ordinal 0 gives two NSW pages and ordinal 7 a single VIC page. A null state, or an ordinal
 * above 7, posts an empty list.
 */
package app.ui.listeners

import android.view.View
import au.com.zenroto.android.feature.ev.R
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.ev.ui.TooltipContentData

internal class DocumentFormClickListener(val fragment: DocumentFormFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The second argument is a literal title string, not a resource.
            0 -> fragment.openWebBrowser(R.string.digital_id_privacy_link_url, "Digital iD Privacy Notice")
            1 -> fragment.openWebBrowser(R.string.digital_id_terms_link_url, "Digital iD terms of use")
            // ordinal?.plus(1) stays null when no state is set. Null matches no branch, so it
            // falls to emptyList.
            2 -> fragment.digitalIdViewModel.tooltipDialogLiveData.setValue(when (fragment.digitalIdViewModel.state?.ordinal?.plus(1)) {
                // Only values 1 and 4 (NSW and NT) give front and back pages. Each other value
                // gives a single page.
                1 -> listOf(TooltipContentData(R.drawable.ic_licence_front_nsw, R.string.nsw_tooltip_licence_front), TooltipContentData(R.drawable.ic_licence_back_nsw, R.string.nsw_tooltip_licence_back))
                2 -> listOf(TooltipContentData(R.drawable.ic_licence_front_act, R.string.act_tooltip_licence_front))
                3 -> listOf(TooltipContentData(R.drawable.ic_licence_qld, R.string.qld_tooltip_licence_front))
                4 -> listOf(TooltipContentData(R.drawable.ic_licence_front_nt, R.string.nt_tooltip_licence_front), TooltipContentData(R.drawable.ic_licence_back_nt, R.string.nt_tooltip_licence_back))
                5 -> listOf(TooltipContentData(R.drawable.ic_licence_tas, R.string.tas_tooltip_licence_front))
                6 -> listOf(TooltipContentData(R.drawable.ic_licence_sa, R.string.sa_tooltip_licence_front))
                7 -> listOf(TooltipContentData(R.drawable.ic_licence_wa, R.string.wa_tooltip_licence_front))
                8 -> listOf(TooltipContentData(R.drawable.ic_licence_front_vic, R.string.vic_tooltip_licence_front))
                else -> emptyList()
            })
            else -> fragment.digitalIdViewModel.tooltipDialogLiveData.setValue(when (fragment.digitalIdViewModel.state?.ordinal?.plus(1)) {
                1 -> listOf(TooltipContentData(R.drawable.ic_card_front_nsw, R.string.nsw_tooltip_card_front), TooltipContentData(R.drawable.ic_card_back_nsw, R.string.nsw_tooltip_card_back))
                2 -> listOf(TooltipContentData(R.drawable.ic_card_front_act, R.string.act_tooltip_card_front))
                3 -> listOf(TooltipContentData(R.drawable.ic_card_qld, R.string.qld_tooltip_card_front))
                4 -> listOf(TooltipContentData(R.drawable.ic_card_front_nt, R.string.nt_tooltip_card_front), TooltipContentData(R.drawable.ic_card_back_nt, R.string.nt_tooltip_card_back))
                5 -> listOf(TooltipContentData(R.drawable.ic_card_tas, R.string.tas_tooltip_card_front))
                6 -> listOf(TooltipContentData(R.drawable.ic_card_sa, R.string.sa_tooltip_card_front))
                7 -> listOf(TooltipContentData(R.drawable.ic_card_wa, R.string.wa_tooltip_card_front))
                8 -> listOf(TooltipContentData(R.drawable.ic_card_front_vic, R.string.vic_tooltip_card_front))
                else -> emptyList()
            })
        }
    }
}
