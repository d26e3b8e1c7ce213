/*
 * Comparator whose behaviour is chosen by mode over one stored target: an array of key selectors,
 * a two-argument comparison function, a SwitchingFunction2 handed to a helper, or a SurfaceSorter
 * for ordering session output configs. The target's runtime type must match the mode, or the cast
 * throws ClassCastException on the first compare. Modes 1 and 2 return at once, and the others end
 * with a value computed locally.
 */
package track.sort;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt;
import androidx.compose.ui.semantics.SemanticsNode;

import app.coroutines.SwitchingFunction2;

import au.com.zenroto.android.feature.track.ui.helper.TrackListCategoryHelper;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SortComparator implements Comparator {
    public final int mode;
    public final Object target;
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // Stays 0 in mode 0 when every selector ties; in the default branch it is the second
        // config's rank, and 0 is already the rank for Preview.
        int i = 0;
        int mode = this.mode;
        Object target = this.target;
        Object first = obj;
        Object second = obj2;
        switch(mode) {
            case 0:
                Function1[] selectors = (Function1[]) target;
                int i3 = selectors.length;
                // Selectors are tried in array order and the first non-zero result decides; with
                // selectors for name then age, two items with the same name are ordered by age. An
                // empty array makes every pair equal, and compareValues puts null before any
                // non-null key.
                for (int i2 = 0; i2 < i3; i2 = i2 + 1) {
                    Function1 selector = selectors[i2];
                    int result = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (result != 0) {
                        i = result;
                        break;
                    }
                }
                break;
            case 1:
                Function2 comparison = ((Function2) target);
                Comparator<SemanticsNode>[] comparators = AndroidComposeViewAccessibilityDelegateCompat_androidKt.a;
                // The function must return a Number, and its int value is the comparison result.
                return ((Number) comparison.invoke(obj, obj2)).intValue();
            case 2:
                return TrackListCategoryHelper.invokeComparator((SwitchingFunction2) target, obj, obj2);
            default:
                SessionConfig.OutputConfig config = (SessionConfig.OutputConfig) first;
                SessionConfig.OutputConfig otherConfig = (SessionConfig.OutputConfig) second;
                ((SurfaceSorter) target).getClass();
                Class containerClass = config.f().j;
                // Ranks a config by its container class: Preview is 0, MediaCodec is 2 and any
                // other class is 1, so previews sort first and MediaCodec outputs last.
                int priority = containerClass == MediaCodec.class ? 2 : containerClass == Preview.class ? 0 : 1;
                Class otherContainerClass = otherConfig.f().j;
                if (otherContainerClass == MediaCodec.class) {
                    i = 2;
                } else if (otherContainerClass != Preview.class) {
                    i = 1;
                }
                // The result is the difference of the two ranks; Preview against MediaCodec gives
                // 0 - 2 = -2, which puts the preview first.
                return priority - i;
        }
        return i;
    }
    public SortComparator(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
