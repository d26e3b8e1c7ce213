/*
 * Fits the fragment's nested scroll view inside the delegate image container when run. run
 * compares the two current heights. When the scroll view is taller, it is resized, the indicator
 * is shown, a coroutine is launched on the fragment's lifecycle scope, and a scroll listener that
 * also holds the fragment is installed. Otherwise only the indicator's visibility changes.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import au.com.zenroto.android.feature.base.ui.view.APNestedScrollView;

import listener.ScrollListenerDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DelegateImageScrollResizer implements Runnable {
    public final CollectionDelegationFormFragment fragment;
    public final APNestedScrollView scrollView;

    public DelegateImageScrollResizer(CollectionDelegationFormFragment fragment, APNestedScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    // Caps the scroll view at the container's height and shows the scroll indicator when the content overflows.
    @Override // java.lang.Runnable
    public final void run() {
        CollectionDelegationFormFragment collectionDelegationFormFragment = this.fragment;
        // Heights are read at the moment run executes, so the views must already be measured. A
        // container height of zero with a taller scroll view would set the scroll view's height to
        // zero.
        int height = collectionDelegationFormFragment.getBinding().delegateImageContainer.getHeight();
        APNestedScrollView aPNestedScrollView = this.scrollView;
        // Example: a container of 400 and a scroll view of 600 take this branch and set the height
        // to 400. A scroll view of 400 or less is left unresized.
        if (aPNestedScrollView.getHeight() > height) {
            ViewGroup.LayoutParams layoutParams = aPNestedScrollView.getLayoutParams();
            layoutParams.height = height;
            aPNestedScrollView.setLayoutParams(layoutParams);
            collectionDelegationFormFragment.getBinding().scrollIndicator.setVisibility(View.VISIBLE);
            // The coroutine is bound to the fragment's lifecycle scope, so it is cancelled along
            // with that lifecycle and does not hold up this run call.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(collectionDelegationFormFragment),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> DelegateScrollViewDelayKt.delegateScrollViewDelay(aPNestedScrollView, continuation));
            aPNestedScrollView.setOnScrollChangeListener(new ScrollListenerDispatcher(aPNestedScrollView, collectionDelegationFormFragment));
            // Returning here keeps the overflow case from falling through to the step below that
            // hides the indicator.
            return;
        }
        // The hidden indicator takes no space.
        collectionDelegationFormFragment.getBinding().scrollIndicator.setVisibility(View.GONE);
    }
}
