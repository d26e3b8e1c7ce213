/*
 * A lifecycle observer that keeps one menu provider in a MenuHostHelper's provider list. It adds
 * the provider and runs the helper's runnable when the event equals
 * Lifecycle.Event.Companion.c(state). It removes the provider and runs the runnable when the event
 * equals companion.a(state). On ON_DESTROY it passes the provider to helper.c().
 */
package app.insets;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHostHelper;
    public final Lifecycle.State state;
    public final MenuProvider menuProvider;

    public MenuLifecycleObserver(MenuHostHelper menuHostHelper, Lifecycle.State state, MenuProvider menuProvider) {
        this.menuHostHelper = menuHostHelper;
        this.state = state;
        this.menuProvider = menuProvider;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MenuHostHelper helper = menuHostHelper;
        Lifecycle.Event.Companion companion = Lifecycle.Event.Companion;
        Lifecycle.Event whenCreated = companion.c(state);
        Runnable runnable = helper.a;
        // A CopyOnWriteArrayList lets this list change while other code iterates over it, without
        // a concurrent-modification failure.
        CopyOnWriteArrayList<MenuProvider> providers = helper.b;
        MenuProvider provider = menuProvider;
        if (event == whenCreated) {
            providers.add(provider);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            helper.c(provider);
        } else if (event == companion.a(state)) {
            providers.remove(provider);
            runnable.run();
        }
    }
}
