/*
 * Sends a ComponentActivity's lifecycle events to one of two static methods on ComponentActivity,
 * chosen by the mode fixed at construction. Mode 0 goes to y and any other value to A. On every
 * change the stored activity is passed along with the owner and the event.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int mode;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.mode = i;
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                ComponentActivity.y(this.activity, lifecycleOwner, event);
                return;
            default:
                ComponentActivity.A(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
