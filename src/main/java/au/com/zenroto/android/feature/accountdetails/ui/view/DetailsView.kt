package au.com.zenroto.android.feature.accountdetails.ui.view

import androidx.compose.foundation.FocusableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsScreenKt
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemKt
import au.com.zenroto.android.feature.base.ui.compose.style.APTextKt
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.ColorSchemeKt
import app.compose.ComposeScreenLambda
import app.ui.composables.DetailsLambda
import composeutil.CompositeKeyHashUtil
import java.util.Locale
import app.compose.previews.ScreenPreviewContent
import app.ui.reducers.ScreenStateReducer

/**
 * Builds the contact section from five label/value pairs in a fixed order. A missing mobile or
 * landline yields a null value, not a dropped row.
 */
fun contactDetails(consumerDetails: ConsumerDetails, composer: Composer?, changed: Int) {
    val dirty: Int
    val composerImpl: ComposerImpl = composer!!.p(1566582510)
    // Bits 1–2 of changed describe consumerDetails. When the caller leaves them 0, they are filled
    // here with 4 or 2 depending on l(consumerDetails). A nonzero value from the caller is kept as
    // is.
    if ((changed and 6) == 0) {
        dirty = changed or if (composerImpl.l(consumerDetails)) 4 else 2
    } else {
        dirty = changed
    }
    // Skips when the inputs are unchanged
    if ((dirty and 3) != 2 || !composerImpl.s()) {
        val stringResource = StringResources_androidKt.a(2132018307, composerImpl)
        // changed = 0 makes detailsSection compare title and details itself. The list here is
        // rebuilt on every run of this body.
        detailsSection(
            title = stringResource,
            details = listOf(
                Pair(
                    StringResources_androidKt.a(2132018313, composerImpl),
                    consumerDetails.verifiedEmails
                ),
                Pair(StringResources_androidKt.a(2132018322, composerImpl), consumerDetails.formattedResidentialAddress),
                Pair(StringResources_androidKt.a(2132018318, composerImpl), consumerDetails.formattedPostalAddress),
                Pair(StringResources_androidKt.a(2132018320, composerImpl), consumerDetails.verifiedMobile?.phone),
                Pair(StringResources_androidKt.a(2132018315, composerImpl), consumerDetails.landline?.phone)
            ),
            composer = composerImpl,
            changed = 0
        )
    } else {
        composerImpl.y()
    }
    // Re-invokes this composable on recomposition
    val restartScope: RecomposeScopeImpl? = composerImpl.Y()
    if (restartScope != null) {
        // The restart lambda captures the incoming changed, not dirty, so the parameter bits are
        // worked out again on restart.
        restartScope.d = DetailsLambda(consumerDetails, changed, 0)
    }
}

/**
 * Takes no inputs besides changed, and detailsSection always passes 0 for it.
 */
fun detailsDivider(changed: Int, composer: Composer?) {
    val composerImpl: ComposerImpl = composer!!.p(-1734021698)
    if (changed != 0 || !composerImpl.s()) {
        DividerKt.a(
            null,
            1f,
            ColorSchemeKt.dividerColor(composerImpl),
            composerImpl,
            48,
            1
        )
    } else {
        composerImpl.y()
    }
    val restartScope: RecomposeScopeImpl? = composerImpl.Y()
    if (restartScope != null) {
        restartScope.d = ScreenPreviewContent(changed, 3)
    }
}

/**
 * Draws the uppercased title above a card holding one row per pair. An empty details list still
 * draws the title and an empty card.
 */
fun detailsSection(title: String, details: List<Pair<String, String?>>, composer: Composer?, changed: Int) {
    val dirtyTitle: Int
    val dirty: Int
    val composerImpl: ComposerImpl = composer!!.p(2025721784)
    // The title uses bits 1–2 (4 or 2) and details uses bits 4–5 (32 or 16). Both callers in this
    // file pass 0, so both pairs are always worked out here.
    if ((changed and 6) == 0) {
        dirtyTitle = changed or if (composerImpl.L(title)) 4 else 2
    } else {
        dirtyTitle = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirtyTitle or if (composerImpl.l(details)) 32 else 16
    } else {
        dirty = dirtyTitle
    }
    // 19 masks bit 0 plus the low bit of each parameter's pair, and 18 means both pairs hold the
    // code 2/16. For example, an unchanged title and list give 2|16 = 18, so the else branch
    // becomes possible. A differing title gives 4|16 = 20, and 20 and 19 = 16, so the body runs.
    if ((dirty and 19) != 18 || !composerImpl.s()) {
        val baseModifier: Modifier.Companion = Modifier.Companion.a
        val fillModifier: FillElement = SizeKt.a
        val column: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c_2, Alignment.Companion.m, composerImpl, 0)
        val compositeKeyHash: Int = composerImpl.P
        val compositionLocalMap: PersistentCompositionLocalMap = composerImpl.S()
        val compose: Modifier = ComposedModifierKt.c(composerImpl, fillModifier)
        val constructor: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
        composerImpl.r()
        if (composerImpl.O) {
            composerImpl.v(constructor)
        } else {
            composerImpl.C()
        }
        Updater.b(composerImpl, column, ComposeUiNode.Companion.g)
        Updater.b(composerImpl, compositionLocalMap, ComposeUiNode.Companion.f)
        val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.j
        if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
            CompositeKeyHashUtil.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composerImpl, compose, ComposeUiNode.Companion.d)
        val headerStyle: APTextStyle = APTextStyle.Header
        val padding: Modifier = PaddingKt.i(baseModifier, 16f, 32f, 16f, 16f)
        composerImpl.M(1849434622)
        // Semantics block for the title, remembered across recompositions
        var remembered: Any? = composerImpl.f()
        if (remembered == Composer.Companion.a) {
            remembered = ScreenStateReducer(9)
            composerImpl.G(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val semanticsBlock = remembered as Function1<SemanticsPropertyReceiver, Unit>
        composerImpl.W(false)
        val focusable: Modifier = FocusableKt.b(SemanticsModifierKt.a(padding, false, semanticsBlock), true, 2)
        // Casing follows a Locale built from the Compose text locale's language and country rather
        // than the JVM default. This matters for letters whose uppercase form depends on the
        // language.
        val upperCaseTitle: String = title.uppercase(
            Locale(
                androidx.compose.ui.text.intl.Locale.Companion.a().a.language,
                androidx.compose.ui.text.intl.Locale.Companion.a().a.country
            )
        )
        APTextKt.APText(
            headerStyle,
            focusable,
            null,
            upperCaseTitle,
            0,
            0,
            APTextKt.defaultTextColor(composerImpl),
            null,
            false,
            composerImpl,
            6,
            436
        )
        CardKt.b(
            fillModifier,
            null,
            null,
            null,
            null,
            ComposableLambdaKt.c(-635874526, { scope: ColumnScope, composer2: Composer, cardChanged: Int ->
                if ((cardChanged and 17) == 16 && composer2.s()) {
                    composer2.y()
                } else {
                    val itemModifier: Modifier.Companion = Modifier.Companion.a
                    val cardColumn: ColumnMeasurePolicy =
                        ColumnKt.a(Arrangement.c_2, Alignment.Companion.m, composer2, 0)
                    val cardKeyHash: Int = composer2.H()
                    val cardLocalMap: PersistentCompositionLocalMap = composer2.B()
                    val cardModifier: Modifier = ComposedModifierKt.c(composer2, itemModifier)
                    val cardConstructor: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                    if (composer2.u() == null) {
                        ComposablesKt.a()
                    }
                    composer2.r()
                    if (composer2.m()) {
                        composer2.v(cardConstructor)
                    } else {
                        composer2.C()
                    }
                    Updater.b(composer2, cardColumn, ComposeUiNode.Companion.g)
                    Updater.b(composer2, cardLocalMap, ComposeUiNode.Companion.f)
                    val setCardKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.j
                    if (composer2.m() || composer2.f() != cardKeyHash) {
                        CompositeKeyHashUtil.setCompositeKeyHash(cardKeyHash, composer2, cardKeyHash, setCardKeyHash)
                    }
                    Updater.b(composer2, cardModifier, ComposeUiNode.Companion.d)
                    composer2.M(-1844588298)
                    // Rows appear in list order. Duplicate labels are not merged and give
                    // duplicate test tags.
                    details.forEachIndexed { index, pair ->
                        val (label, value) = pair
                        NavigationItemKt.NavigationItem(
                            TestTagKt.a(itemModifier, label),
                            label,
                            null,
                            0L,
                            AccountDetailsScreenKt.displayValue(value, composer2),
                            null,
                            null,
                            null,
                            null,
                            composer2,
                            114819072,
                            44
                        )
                        composer2.M(-1844572940)
                        // No divider after the last row
                        if (index < details.lastIndex) {
                            // Five contact rows give four dividers and a single row gives none.
                            // The empty list never reaches this line.
                            detailsDivider(0, composer2)
                        }
                        composer2.F()
                    }
                    composer2.F()
                    composer2.K()
                }
            }, composerImpl),
            composerImpl,
            196614,
            30
        )
        composerImpl.W(true)
    } else {
        composerImpl.y()
    }
    val restartScope: RecomposeScopeImpl? = composerImpl.Y()
    if (restartScope != null) {
        // Captures the incoming changed, not dirty, so a restart recomputes the title and details
        // bits.
        restartScope.d = ComposeScreenLambda(title, changed, 19, details)
    }
}

/**
 * Builds the personal section with legalFirstName, lastName, firstName and formattedDobDate in
 * that order. Null values still produce a row.
 */
fun personalDetails(consumerDetails: ConsumerDetails, composer: Composer?, changed: Int) {
    val dirty: Int
    val composerImpl: ComposerImpl = composer!!.p(-102695638)
    if ((changed and 6) == 0) {
        dirty = changed or if (composerImpl.l(consumerDetails)) 4 else 2
    } else {
        dirty = changed
    }
    if ((dirty and 3) != 2 || !composerImpl.s()) {
        detailsSection(
            title = StringResources_androidKt.a(2132018316, composerImpl),
            details = listOf(
                Pair(StringResources_androidKt.a(2132018314, composerImpl), consumerDetails.legalFirstName),
                Pair(StringResources_androidKt.a(2132018324, composerImpl), consumerDetails.lastName),
                Pair(StringResources_androidKt.a(2132018319, composerImpl), consumerDetails.firstName),
                Pair(StringResources_androidKt.a(2132018312, composerImpl), consumerDetails.formattedDobDate)
            ),
            composer = composerImpl,
            changed = 0)
    } else {
        composerImpl.y()
    }
    val restartScope: RecomposeScopeImpl? = composerImpl.Y()
    if (restartScope != null) {
        restartScope.d = DetailsLambda(consumerDetails, changed, 1)
    }
}
