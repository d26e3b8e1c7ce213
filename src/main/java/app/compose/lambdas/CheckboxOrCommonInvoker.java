/*
 * Stores the arguments of one of two composable calls and, when invoked with a Composer, makes
 * that call and returns Unit. The constructor used fixes mode: the CommonState constructor sets 0
 * and routes invoke to BaseContent, while the Modifier constructor sets 1 and routes it to
 * LabeledCheckbox. target, labelOrContent and body are shared slots whose real type depends on
 * mode, and each branch casts them back. callback, checked and defaults pass through unchanged in
 * both modes.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import au.com.zenroto.android.feature.base.ui.compose.BaseContentKt;
import au.com.zenroto.android.feature.base.ui.compose.CommonState;
import au.com.zenroto.android.feature.solriria.ui.view.LabeledCheckboxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxOrCommonInvoker implements Function2 {
    /**
     * Only ever 0 or 1, because only the two constructors assign it; any value other than 0 takes
     * the LabeledCheckbox branch.
     */
    public final int mode;
    public final Object target;
    public final Object labelOrContent;
    public final Function1 callback;
    public final boolean checked;
    public final Object body;
    /**
     * Invoke sets bit 0 before passing this on through updateChangedFlags, so a stored 4 goes in
     * as 5 and a stored 5 stays 5.
     */
    public final int changed;
    public final int defaults;

    public CheckboxOrCommonInvoker(CommonState commonState, Function1 callback, Function2 content, boolean checked, ComposableLambdaImpl body, int changed, int defaults) {
        this.mode = 0;
        this.target = commonState;
        this.callback = callback;
        this.labelOrContent = content;
        this.checked = checked;
        this.body = body;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        switch (this.mode) {
            case 0:
                ((Number) flags).intValue();
                BaseContentKt.BaseContent((CommonState) this.target, this.callback, (Function2) this.labelOrContent, this.checked, (Function2) this.body, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Number) flags).intValue();
                LabeledCheckboxKt.LabeledCheckbox((Modifier) this.target, (String) this.labelOrContent, this.callback, this.checked, (String) this.body, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public CheckboxOrCommonInvoker(Modifier modifier, String label, Function1 callback, boolean checked, String text, int changed, int defaults) {
        this.mode = 1;
        this.target = modifier;
        this.labelOrContent = label;
        this.callback = callback;
        this.checked = checked;
        this.body = text;
        this.changed = changed;
        this.defaults = defaults;
    }
}
