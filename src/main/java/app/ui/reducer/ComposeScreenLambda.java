/*
 * Holds the arguments for one of four composable calls and replays that call when invoked with a
 * Composer, so the composable can be run again with the same inputs. The mode field picks the
 * call, first and second carry its object arguments, and changed and flags carry its two ints. The
 * roles of those two ints differ by mode, as the dedicated constructors show. Every branch returns
 * Unit.
 */
package app.ui.reducer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBarKt;
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract;
import au.com.zenroto.android.feature.solriria.ui.screen.SolriRiaScreenKt;
import au.com.zenroto.android.feature.more.ui.screen.MoreScreenKt;
import au.com.zenroto.android.feature.nps.ui.screen.NPSSurveyExperienceScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final int changed;
    public final int flags;
    public final Object first;
    public final int mode;
    public final Object second;
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        int changed = this.changed;
        int flags = this.flags;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        // Modes 0 and 1 set the low bit of changed and pass flags last unchanged; modes 2 and 3
        // pass changed as a plain argument and set the low bit of flags instead.
        switch (this.mode) {
            case 0:
                // The Integer's value is not used; getClass only makes a null second argument
                // throw before the call runs.
                integer.getClass();
                // OR 1 sets the lowest bit before updateChangedFlags, so a stored changed of 6
                // goes in as 7.
                APTopAppBarKt.APTopAppBar((TopAppBarUiContract) this.first, (NavHostController) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
                return Unit.INSTANCE;
            case 1:
                integer.getClass();
                MoreScreenKt.MoreSectionView((String) this.first, (List) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), flags);
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                NPSSurveyExperienceScreenKt.ScoreItem(changed, (MutableState) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                integer.getClass();
                SolriRiaScreenKt.SolriRiaHeader((Modifier) this.first, changed, (Integer) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
    /**
     * General constructor with a caller-chosen mode; any mode other than 0, 1 or 2 runs the
     * default branch, which expects a Modifier in first and an Integer in second.
     */
    public ComposeScreenLambda(Object first, Object second, int changed, int flags, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.flags = flags;
    }
    /**
     * Fixes mode 2: number is stored in changed and becomes ScoreItem's first argument, while
     * flags holds the mask.
     */
    public ComposeScreenLambda(int number, MutableState selectedNumber, Modifier modifier, int flags) {
        this.mode = 2;
        this.changed = number;
        this.first = selectedNumber;
        this.second = modifier;
        this.flags = flags;
    }
    /**
     * Fixes mode 3: titleResId is stored in changed and subtitleResId in second, matching the
     * argument order of the default branch.
     */
    public ComposeScreenLambda(Modifier modifier, int titleResId, Integer subtitleResId, int flags) {
        this.mode = 3;
        this.first = modifier;
        this.changed = titleResId;
        this.second = subtitleResId;
        this.flags = flags;
    }
}
