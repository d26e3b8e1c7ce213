/*
 * Observes LiveData, with the behaviour picked by mode. Mode 0 takes the emitted value as a
 * LifecycleOwner and passes the target to its Lifecycle's a method. Any other mode hands the value
 * to the target, which must be a FunctionDelegate.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class BindingObserver implements Observer {
    public final int mode;
    public final Object target;

    public BindingObserver(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2 = this.target;
        switch (this.mode) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // A null owner or a null lifecycle ends the call with no effect.
                if (lifecycleOwner == null) {
                    return;
                }
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.a((BindingLifecycleDelegate$bindingLifecycle$1) obj2);
                    return;
                }
                return;
            // The target must be a FunctionDelegate for this branch, or the cast throws.
            default:
                int i = KBaseActivity.DEFAULT_FLAGS;
                ((FunctionDelegate) obj2).invoke(obj);
                return;
        }
    }
}
