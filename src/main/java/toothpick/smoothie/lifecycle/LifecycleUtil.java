/*
 * Ties a Toothpick scope to an Android lifecycle. closeOnDestroy registers an observer that closes
 * the scope by its name once the owner reaches its destroyed state.
 */
package toothpick.smoothie.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import toothpick.Scope;
import toothpick.Toothpick;

public class LifecycleUtil {

    /**
     * Throws, so the class can only be used through its static helper.
     */
    private LifecycleUtil() {
        throw new RuntimeException("Should not be instantiated");
    }

    public static void closeOnDestroy(LifecycleOwner owner, Scope scope) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                Toothpick.closeScope(scope.getName());
            }
        });
    }

}
