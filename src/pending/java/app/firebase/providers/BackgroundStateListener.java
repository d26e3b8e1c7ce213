/*
 * Background-state callback tied to one FirebaseApp. When the state is false, it gets the value of
 * the app's h and calls c on it.
 */
package app.firebase.providers;

import com.google.firebase.FirebaseApp;

public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp app;

    public BackgroundStateListener(FirebaseApp firebaseApp) {
        this.app = firebaseApp;
    }

    @Override // com.google.firebase.FirebaseApp.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean z) {
        FirebaseApp firebaseApp = this.app;
        if (!z) {
            // h.get() is called again on every false notification; nothing is cached here.
            firebaseApp.h.get().c();
        } else {
            Object lock = FirebaseApp.k;
            firebaseApp.getClass();
        }
    }
}
