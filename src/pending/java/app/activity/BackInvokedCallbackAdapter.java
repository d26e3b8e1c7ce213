/*
 * Adapts a platform back-invoked callback to one of three targets held as a plain Object; the mode
 * decides how the target is cast and called when back is invoked.
 */
package app.activity;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int mode;
    public final Object target;

    public BackInvokedCallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        switch (mode) {
            // Mode 0 invokes a Function0 without a check, so a null target throws
            // NullPointerException; mode 1 does nothing for a null target.
            case 0:
                ((Function0) this.target).invoke();
                return;
            case 1:
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // Any other mode casts the target to MaterialBackHandler and calls its c method.
            default:
                ((MaterialBackHandler) this.target).c();
                return;
        }
    }
}
