/*
 * Host glue for Robolectric, test sources only: runs Host.prepare just before the app's own
 * PostApp.onCreate, which then runs unchanged (Android creates the content providers and the
 * process state at this point; the tests point the settings at the backend stand-in here).
 * Named in robolectric.properties (shadows=).
 */
package au.com.zenroto.android.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric matches the application class by this name, so the shadow needs no compile-time
 * reference to it, and extending ShadowApplication keeps the usual application shadow behaviour.
 */
@Implements(className = ShadowPostApp.POST_APP)
public class ShadowPostApp extends ShadowApplication {

    static final String POST_APP = "au.com.zenroto.android.feature.app.PostApp";

    /**
     * The application being created, injected by Robolectric; the same instance goes to
     * Host.prepare and to the reflector.
     */
    @RealObject private Application app;

    @Implementation
    protected void onCreate() {
        // Host.prepare must come first so the real onCreate starts from what it set up; swapping
        // the two lines would let the app start before the tests' settings are in place.
        Host.prepare(app);
        // Calling onCreate on app would come back into this shadow; the @Direct reflector runs the
        // app's own onCreate body instead.
        reflector(PostAppReflector.class, app).onCreate();
    }

    @ForType(className = POST_APP)
    interface PostAppReflector {
        @Direct
        void onCreate();
    }
}
