/*
 * Wraps a FirebaseInstallations instance as a Runnable whose run calls b on it, reading the
 * class's static m first.
 */
package app.util;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsTask implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;

    public InstallationsTask(FirebaseInstallations installations, int kind) {
        this.kind = kind;
        this.installations = installations;
    }

    @Override
    public final void run() {
        FirebaseInstallations installations = this.installations;
        // Both branches run the same statements, so kind does not change what run does.
        switch (kind) {
            case 0: {
                Object staticObject = FirebaseInstallations.m;
                installations.b();
                return;
            }
            default: {
                Object staticObject = FirebaseInstallations.m;
                installations.b();
                return;
            }
        }
    }
}
