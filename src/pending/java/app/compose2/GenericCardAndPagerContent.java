/*
 * Compose restart lambda for two composables, chosen by which constructor ran. The Modifier
 * constructor sets mode 0 and redraws the generic track detail card; the PagerState constructor
 * sets mode 1 and redraws an NPS survey page. Both constructors store their arguments in the
 * shared Object fields, which invoke casts back, so what each field holds depends on the mode.
 * invoke takes the Composer and an Integer and returns Unit.
 */
package app.compose2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableCardKt;
import au.com.zenroto.android.feature.base.ui.view.postiecard.GenericTrackDetailDrawableUiContract$State;
import au.com.zenroto.android.feature.nps.ui.screen.NPSUiContract$State;
import au.com.zenroto.android.feature.nps.ui.view.NPSSurveyViewPagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenericCardAndPagerContent implements Function2 {
    /**
     * Mode 0 uses this as the card's flags, ORed with 1; mode 1 passes it unchanged as the first
     * argument to surveyPage.
     */
    public final int $changed;
    /**
     * Mode 0 passes this unchanged as the last argument to genericTrackDetailCard; mode 1 uses it
     * as the flags, ORed with 1.
     */
    public final int $changed1;
    public final Object $state;
    public final int mode;
    public final Object value;
    public final Object values;

    public GenericCardAndPagerContent(int i, PagerState pagerState, Function1 function1, NPSUiContract$State nPSUiContract$State, int i2) {
        this.mode = 1;
        this.$changed = i;
        this.$state = pagerState;
        this.value = function1;
        this.values = nPSUiContract$State;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags are ORed with 1 and passed through RecomposeScopeImplKt.a
                // before the call; $changed1 goes through unchanged.
                int a = RecomposeScopeImplKt.a(this.$changed | 1);
                Function2 contentSlot = (Function2) this.values;
                GenericTrackDetailDrawableCardKt.genericTrackDetailCard((Modifier) this.$state, (GenericTrackDetailDrawableUiContract$State) this.value, contentSlot, composer, a, this.$changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Mode 1 swaps the roles of the two ints: one built with i=3 and i2=0 calls
                // surveyPage with 3 and with the value RecomposeScopeImplKt.a gives for 0|1=1.
                int a2 = RecomposeScopeImplKt.a(this.$changed1 | 1);
                NPSSurveyViewPagerKt.surveyPage(this.$changed, (PagerState) this.$state, (Function1) this.value, (NPSUiContract$State) this.values, composer2, a2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for mode 0: $state holds the Modifier, value the card state and values the
     * content slot.
     */
    public GenericCardAndPagerContent(Modifier modifier, GenericTrackDetailDrawableUiContract$State state, Function2 contentSlot, int i, int i2) {
        this.mode = 0;
        this.$state = modifier;
        this.value = state;
        this.values = contentSlot;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
