/*
 * Packs two unrelated no-argument actions into one Function0, chosen by mode, which each
 * constructor fixes. Mode 0 animates a track list back toward the top and then detaches its layout
 * listener. Mode 1 builds one object descriptor per enum element. The target, amount and payload
 * fields are read differently in each mode, so they must match the constructor that was used.
 */
package app.track;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class ScrollAnimationAction implements Function0 {
    // 0: scroll animation on the fragment's list, 1: enum element descriptors
    public final int mode;
    public final Object target;
    public final int amount;
    public final Object payload;

    /**
     * For mode 0, amount is a scroll distance in pixels and payload is the layout listener to
     * detach.
     */
    public ScrollAnimationAction(TrackListViewFragment fragment, int amount, TrackListViewFragment.OnAnimateLayoutListener layoutListener) {
        this.mode = 0;
        this.target = fragment;
        this.amount = amount;
        this.payload = layoutListener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TrackListViewFragment trackListViewFragment = (TrackListViewFragment) this.target;
                RecyclerView recyclerView = trackListViewFragment.getBinding().recyclerView;
                // A list that is already at the top (offset 0) gets no listeners and no scroll.
                if (recyclerView.computeVerticalScrollOffset() != 0) {
                    TrackListViewFragment.ScrollTouchListener touchListener = new TrackListViewFragment.ScrollTouchListener();
                    TrackListViewFragment.ScrollListener scrollListener = new TrackListViewFragment.ScrollListener(touchListener, trackListViewFragment);
                    recyclerView.addOnItemTouchListener(touchListener);
                    recyclerView.addOnScrollListener(scrollListener);
                    // A negative dy moves toward the top. An amount of 300 scrolls the list up by
                    // 300 pixels, easing in and out.
                    recyclerView.smoothScrollBy(0, -this.amount, new AccelerateDecelerateInterpolator());
                }
                // Runs whether or not a scroll began, so the listener is detached even when no
                // scroll was needed.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener((TrackListViewFragment.OnAnimateLayoutListener) this.payload);
                return Unit.INSTANCE;
            default:
                // An amount of 0 returns an empty array.
                SerialDescriptor[] descriptors = new SerialDescriptor[this.amount];
                int i = 0;
                while (true) {
                    int count = this.amount;
                    if (i >= count) {
                        return descriptors;
                    }
                    // The name is the target, a dot, then element name i of the descriptor.
                    // "Color" and "RED" give "Color.RED". An amount larger than that array throws
                    // ArrayIndexOutOfBoundsException.
                    descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(((String) this.target) + "." + ((EnumDescriptor) this.payload).getElementName(i), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                    i++;
                }
        }
    }

    /**
     * For mode 1, amount is the number of descriptors, target is the serial name prefix, and
     * payload is the enum descriptor.
     */
    public ScrollAnimationAction(int amount, String serialName, EnumDescriptor enumDescriptor) {
        this.mode = 1;
        this.amount = amount;
        this.target = serialName;
        this.payload = enumDescriptor;
    }
}
