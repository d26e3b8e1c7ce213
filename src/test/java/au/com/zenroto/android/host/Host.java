/*
 * Host glue for Robolectric, test sources only (not the app's code): what Android and the device
 * do around the app, for the job tests and the start command (Launcher).
 * prepare() runs just before PostApp.onCreate (ShadowPostApp), where Android runs it: it drops the
 * process-wide singletons of the libraries that outlive a Robolectric test (a new test is a new
 * process), empties the AndroidKeyStore stand-in, gives the device a validated Wi-Fi network, a
 * browser and its default process name, sets WorkManager up on a synchronous executor and
 * Robolectric's clock (enqueued work runs as the main looper idles), creates the manifest's content
 * providers (Robolectric creates none; androidx.startup and Firebase start there), and points the
 * app's settings at the backend stand-in, started once per run.
 * launch(), open() and follow() then drive the screens as Android would: each started intent is
 * resolved and its activity launched, permission prompts answered, results handed back, until
 * the screen stays; browserSignIn() plays the browser of the Auth0 sign-in page.
 */
package au.com.zenroto.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import com.auth0.android.Auth0;
import com.auth0.android.Auth0Exception;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.callback.Callback;
import com.auth0.android.provider.WebAuthProvider;
import com.auth0.android.result.Credentials;
import com.google.firebase.FirebaseApp;
import com.google.firebase.sessions.SessionLifecycleService;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import io.branch.referral.Branch;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import stubs.backend.AppSettings;
import stubs.backend.BackendServer;
import timber.log.Timber;
import toothpick.Toothpick;

public final class Host {

    /**
     * Created and started by the first prepare() of the run and kept afterwards; later calls only
     * point the app's settings at the same server.
     */
    private static BackendServer backend;
    /** The app's activities from the bottom of the task up. */
    private static final List<Screen> task = new ArrayList<>();
    /**
     * The permission request react() last answered, compared by identity, so the same request is
     * not answered again on every step.
     */
    private static ShadowActivity.PermissionsRequest answered;
    /** An intent the app sent outside itself (a browser, the Auth0 sign-in page), not followed. */
    private static Intent outside;
    /** Pending results sent (createPendingResult): creator, request code, result code, data. */
    private static final List<Object[]> sentResults = new ArrayList<>();
    /** How follow() answers permission prompts, as the user would: allow (reset before each test). */
    public static boolean grantPermissions;

    /**
     * One activity in the task, plus what is needed to hand its result back: the intent and
     * request code it was started with (-1 when not for a result) and the screen that started it.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Screen caller;
        /**
         * Starts true because setup() in start() drives a new activity all the way to resumed.
         */
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() { return controller.get(); }
    }

    private Host() {}

    /** The backend stand-in the app talks to (one per test run; its store is what the app changed). */
    public static BackendServer backend() { return backend; }

    /**
     * Order matters: the server exists before the settings and Branch's URL point at it, and the
     * libraries are reset before providers(app) creates the content providers, so the libraries
     * those providers start begin from the cleared state.
     */
    static void prepare(Application app) {
        try {
            if (backend == null) {
                backend = new BackendServer();
                backend.start();
            }
            AppSettings.pointAppAt(app, backend);
            InMemoryAndroidKeyStore.install();
            Toothpick.reset();
            Timber.uprootAll();
            FirebaseApp.clearInstancesForTest();
            coil.Coil.reset();
            // shutDown is private and is invoked with a null receiver, so it has to be static;
            // reflection reaches it.
            Method shutDown = Branch.class.getDeclaredMethod("shutDown");
            shutDown.setAccessible(true);
            shutDown.invoke(null);
            dropSingleton(MlKitContext.class);
            dropSingleton(AppInitializer.class);
            // ProcessLifecycleOwner is one instance for the whole JVM with no reset, so its
            // registry and counters are replaced. pauseSent and stopSent set to true leave it as
            // if the process were in the background, ready for the first activity to start it
            // again.
            Object owner = ProcessLifecycleOwner.get();
            set(owner, "registry", new LifecycleRegistry((LifecycleOwner) owner));
            set(owner, "startedCounter", 0);
            set(owner, "resumedCounter", 0);
            set(owner, "pauseSent", true);
            set(owner, "stopSent", true);
            // Per-test state of the screen driver; grantPermissions goes back to allowing.
            task.clear();
            sentResults.clear();
            answered = null;
            outside = null;
            grantPermissions = true;
            device(app);
            // Runs every WorkManager task on the calling thread, so enqueued work completes while
            // the main looper idles.
            Executor now = Runnable::run;
            // The offset between wall time and Robolectric's elapsed time, taken once, so the
            // WorkManager clock moves only as the looper clock does. For example, with a wall time
            // of 1,000,000 ms and an elapsed time of 100 ms the offset is 999,900 ms; after 500 ms
            // of idling the clock reads 1,000,500.
            long wall = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            Configuration work = new Configuration.Builder().setExecutor(now).setTaskExecutor(now)
                    .setClock(() -> wall + SystemClock.elapsedRealtime()).build();
            // The delegate is what WorkManager's instance lookups return for the rest of the test.
            WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, work, new WorkManagerTaskExecutor(now)));
            // Android's default handler ends the process; the JVM's prints. Crashlytics chains to
            // it (and exits the JVM when there is none).
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                // Prints the thread header and stack trace in the same shape as the JVM's own
                // default handler, without ending the process.
                System.err.print("Exception in thread \"" + t.getName() + "\" ");
                e.printStackTrace();
            });
            providers(app);
            // Branch's own servers can't be had: its requests go to the stand-in, which knows none.
            Branch.setAPIUrl(backend.baseUrl() + "branch/");
        } catch (Exception e) {
            // Any reflective or setup failure stops the test at app creation and keeps its cause.
            throw new IllegalStateException(e);
        }
    }

    private static void device(Application app) throws Exception {
        // Filled only when absent, so a process name that Robolectric already provides is kept.
        if (app.getApplicationInfo().processName == null) app.getApplicationInfo().processName = app.getPackageName();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network gets Wi-Fi transport plus the internet, validated, unmetered and
        // not-roaming capabilities, so capability checks see full connectivity.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (int c : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING}) {
            shadowOf(wifi).addCapability(c);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // A browser outside the app's package: http and https VIEW intents resolve to it. start()
        // then records such intents in outside and does not launch them.
        ComponentName browser = new ComponentName("host.browser", "host.browser.Browser");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        // Firebase Sessions binds its service in the app's process; Robolectric binds none.
        Intent sessions = new Intent(app, SessionLifecycleService.class).setAction(String.valueOf(Process.myPid()))
                .setPackage(app.getPackageName());
        // The real service is created and its binder is registered for this exact intent, so a
        // bind with an equal intent is handed that binder.
        IBinder binder = Robolectric.buildService(SessionLifecycleService.class, sessions).create().get().onBind(sessions);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sessions, sessions.getComponent(), binder);
    }

    @SuppressWarnings("unchecked")
    private static void providers(Application app) throws Exception {
        // Metadata is requested together with the providers, so each provider is created with its
        // manifest meta-data attached.
        ProviderInfo[] all = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // Higher initOrder first, as Android creates them; the negation turns the sort descending.
        // For example, orders 100, 0 and 50 become 100, 50, 0.
        Arrays.sort(all, Comparator.comparingInt(p -> -p.initOrder));
        for (ProviderInfo p : all) {
            // create(p) passes the manifest's ProviderInfo, so each provider gets its authority
            // and meta-data.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    /**
     * Clears every static field whose type is the class itself, the field that holds the shared
     * instance; static fields of other types are left alone.
     */
    private static void dropSingleton(Class<?> type) throws IllegalAccessException {
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == type) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
    }

    /**
     * Looks only at fields declared by the target's own class, not at inherited ones, and throws
     * if the name is absent.
     */
    private static void set(Object target, String field, Object value) throws ReflectiveOperationException {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    // ---- screens ----

    /** Starts the app from the launcher and returns the first screen that stays. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens a link as Android routes it (the app's intent filters) and returns the screen that stays. */
    public static Activity open(String uri) {
        // BROWSABLE and NEW_TASK match a link arriving from another app. Without CLEAR_TASK,
        // start() keeps the existing screens, so the link opens on top of them.
        return launch(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static Activity launch(Intent intent) {
        // -1 marks a start that is not for a result, so nothing is handed back when the screen
        // finishes; the null caller means no screen started it.
        start(intent, -1, null);
        return follow();
    }

    /**
     * Lets the app run (main looper and its timers, 100 ms a step; network and background work in
     * real time) and follows the screens it opens, until nothing has changed for 2 s of looper
     * time while no worker thread of the app's (Rx, coroutines, OkHttp, Room) is running.
     */
    public static Activity follow() {
        // At most 600 steps, which is 60 s of looper time; 20 quiet steps of 100 ms make the 2 s.
        // Any change or busy worker resets the count. For example, a change at step 5 keeps the
        // loop running at least through step 25.
        for (int step = 0, quiet = 0; step < 600 && quiet < 20; step++) {
            step();
            // react() always runs first; busy() is checked only when react() changed nothing.
            quiet = react() || busy() ? 0 : quiet + 1;
        }
        return top();
    }

    private static void step() {
        // Advances the looper clock by 100 ms and runs the tasks that fall due; the short real
        // sleep lets threads that run on real time make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only RUNNABLE threads count, so idle pool threads that are waiting for work do not hold
     * follow() back. Threads are matched by name prefix.
     */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && (n.startsWith("Rx") || n.startsWith("DefaultDispatcher")
                    || n.startsWith("OkHttp") || n.startsWith("backend") || n.startsWith("arch_disk_io"))) {
                return true;
            }
        }
        return false;
    }

    /** The screen on top, or null when the app has closed. */
    public static Activity top() { return task.isEmpty() ? null : task.get(task.size() - 1).activity(); }

    /** What the app last sent outside itself (a web page, the Auth0 sign-in page), or null. */
    public static Intent outside() { return outside; }

    /**
     * Handles one step in a fixed order: answer a new permission prompt, start what the top screen
     * started, deliver pending results to whatever is now on top, then tear down finishing screens
     * from the top down.
     */
    private static boolean react() {
        boolean changed = false;
        Activity top = top();
        if (top != null) {
            ShadowActivity.PermissionsRequest ask = shadowOf(top).getLastRequestedPermission();
            if (ask != null && ask != answered) {
                answered = ask;
                // A new int array is all zeros, which equals PERMISSION_GRANTED, so only denial
                // needs filling. Granting also updates the application, so later permission checks
                // agree.
                int[] results = new int[ask.requestedPermissions.length];
                if (grantPermissions) shadowOf(top.getApplication()).grantPermissions(ask.requestedPermissions);
                else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                top.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
                changed = true;
            }
            changed |= startedBy(task.get(task.size() - 1));
            // Read again because the starts may have pushed a new screen. Pending results reach
            // only the screen now on top; the others keep waiting in sentResults.
            top = top();
            // Iterates over a copy because entries are removed while looping.
            for (Object[] r : new ArrayList<>(sentResults)) {
                if (r[0] != top) continue;
                sentResults.remove(r);
                shadowOf(top).callOnActivityResult((Integer) r[1], (Integer) r[2], (Intent) r[3]);
                changed = true;
            }
        }
        // Walks from the top down, so removing index i never shifts the indexes still to visit.
        for (int i = task.size() - 1; i >= 0; i--) {
            Screen s = task.get(i);
            if (!s.activity().isFinishing()) continue;
            // What it started before finishing (in onActivityResult, say) still opens on top.
            startedBy(s);
            // Taken before the removal, because afterwards the task's last entry is a different
            // screen.
            boolean wasTop = s == task.get(task.size() - 1);
            // A screen that is already paused is not paused again; stop and destroy always follow.
            if (s.resumed) s.controller.pause();
            s.controller.stop().destroy();
            task.remove(i);
            changed = true;
            // The result goes back only when the screen was started for a result and its starter
            // is still in the task. receiveResult finds the request code through the intent the
            // screen was started with.
            if (s.requestCode >= 0 && task.contains(s.caller)) {
                shadowOf(s.caller.activity()).receiveResult(s.intent, shadowOf(s.activity()).getResultCode(),
                        shadowOf(s.activity()).getResultIntent());
            }
            // Only the removal of the top screen brings the screen below back to the foreground,
            // through restart and resume from its stopped state.
            if (wasTop && !task.isEmpty() && !task.get(task.size() - 1).resumed) {
                Screen back = task.get(task.size() - 1);
                back.controller.restart().resume();
                back.resumed = true;
            }
        }
        return changed;
    }

    /** Starts what this screen started, in order; true if it started anything. */
    private static boolean startedBy(Screen screen) {
        // Robolectric hands the started intents back last first; Android starts them in order
        // (a TaskStackBuilder's stack: the bottom one first).
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        // The application keeps its own record of each start; it is drained alongside so it does
        // not pile up.
        while ((next = shadowOf(screen.activity()).getNextStartedActivityForResult()) != null) {
            shadowOf(screen.activity().getApplication()).getNextStartedActivity();
            // Inserting at the front undoes the last-first order. For example, starts of A then B
            // come back as B, A and are re-ordered to A, B.
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult s : started) start(s.intent, s.requestCode, screen);
        return !started.isEmpty();
    }

    private static void start(Intent intent, int requestCode, Screen caller) {
        Application app = RuntimeEnvironment.getApplication();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the prompt react() answers
        ComponentName target = intent.getComponent();
        if (target == null) {
            // An intent without a component is resolved only against the app's own package; only a
            // match inside the app can be launched.
            ResolveInfo own = app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
            if (own != null) target = new ComponentName(own.activityInfo.packageName, own.activityInfo.name);
        }
        // Anything outside the package, or one of the Auth0 SDK's own provider activities, is kept
        // in outside for browserSignIn() and is not launched.
        if (target == null || !target.getPackageName().equals(app.getPackageName())
                || target.getClassName().startsWith("com.auth0.android.provider.")) {
            outside = intent;
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            // Android ends the task's activities without calling their finish().
            for (Screen s : task) ReflectionHelpers.setField(Activity.class, s.activity(), "mFinished", true);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // Searches from the top for the nearest screen of the target class; the break below
            // means only that one is handled.
            for (int i = task.size() - 1; i >= 0; i--) {
                if (!task.get(i).activity().getComponentName().equals(target)) continue;
                for (int j = task.size() - 1; j > i; j--) task.get(j).activity().finish();
                Screen same = task.get(i);
                // A target with SINGLE_TOP, or with any launch mode other than standard, keeps its
                // instance and gets onNewIntent. A standard target is finished and created again.
                if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode(app, target) != ActivityInfo.LAUNCH_MULTIPLE) {
                    same.controller.newIntent(intent);
                    return;
                }
                same.activity().finish();
                break;
            }
        }
        Screen below = task.isEmpty() ? null : task.get(task.size() - 1);
        // The old top is paused before the new activity is created and is stopped only after it,
        // the same order Android uses.
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        try {
            Class<? extends Activity> type = Class.forName(target.getClassName()).asSubclass(Activity.class);
            // setup() creates, starts and resumes the activity. It gets a copy of the intent
            // carrying the resolved component, while the Screen keeps the original for
            // receiveResult.
            task.add(new Screen(Robolectric.buildActivity(type, new Intent(intent).setComponent(target)).setup(), intent, requestCode, caller));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (below != null) below.controller.stop();
    }

    private static int launchMode(Application app, ComponentName target) {
        try {
            return app.getPackageManager().getActivityInfo(target, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown activity counts as standard mode.
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /**
     * The pending result an activity made (ShadowResultActivity): once sent, it reaches that
     * activity's onActivityResult when the activity is on top again.
     */
    static PendingIntent pendingResult(Activity creator, int requestCode, Intent data, int flags) {
        Application app = creator.getApplication();
        // Unique for each creator and request code, so each pending result reaches only its own
        // receiver.
        String action = "host.result." + System.identityHashCode(creator) + "." + requestCode;
        app.registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent sent) {
                // getResultCode() is the code given when the PendingIntent was sent; the record
                // waits in sentResults until react() finds the creator on top.
                sentResults.add(new Object[] {creator, requestCode, getResultCode(), data});
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        // FLAG_IMMUTABLE is always added to the caller's flags.
        return PendingIntent.getBroadcast(app, requestCode, new Intent(action).setPackage(app.getPackageName()),
                flags | PendingIntent.FLAG_IMMUTABLE);
    }

    // ---- sign-in ----

    /**
     * Plays the browser at the Auth0 page the app opened (login or logout): the stand-in tenant
     * signs in the user with this e-mail (null: the seed user), and its redirect goes back to the
     * Auth0 SDK as Android would hand it on; then the app is followed to the screen that stays.
     */
    public static Activity browserSignIn(String email) {
        // Taken and cleared, so the same page is not answered twice.
        Intent page = outside;
        outside = null;
        // A browser intent has no component, so this also fails when the last intent that left the
        // app was a plain web page and not the Auth0 SDK's activity.
        if (page == null || page.getComponent() == null) throw new IllegalStateException("no Auth0 page is open: " + page);
        answer(page, email);
        return follow();
    }

    private static void answer(Intent page, String email) {
        Uri uri = page.getParcelableExtra("com.auth0.android.EXTRA_AUTHORIZE_URI", Uri.class);
        String url = uri.toString();
        // Picks the test backend's logout or login redirect from the path of the authorize URI.
        String back = uri.getPath().endsWith("/logout") ? backend.logoutRedirect(url) : backend.authorizeRedirect(url, email);
        // Hands the redirect to the SDK as a VIEW intent; the SDK completes the pending login or
        // logout callback.
        WebAuthProvider.resume(new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
    }

    /**
     * For a test that starts logged in: signs in through the Auth0 SDK against the stand-in tenant
     * and stores the credentials as the app's login does (AuthenticationRepository.processCredentials).
     * Call it before launch().
     */
    public static void signedIn(String email) {
        // Holds either the Credentials or the exception, because the anonymous callback can only
        // write to an effectively final holder.
        Object[] result = new Object[1];
        // A bare activity just to start the sign-in from; it is never added to the task.
        ActivityController<Activity> browserHost = Robolectric.buildActivity(Activity.class).create();
        // The Auth0 account comes from the app's root Toothpick scope, the same one the app's own
        // login uses.
        Auth0 account = Toothpick.openScope("rootscope").getInstance(Auth0.class);
        WebAuthProvider.login(account).withScope("offline_access openid profile email")
                .withAudience(backend.auth0Audience())
                .start(browserHost.get(), new Callback<Credentials, AuthenticationException>() {
                    @Override public void onSuccess(Credentials credentials) { result[0] = credentials; }

                    @Override public void onFailure(AuthenticationException error) { result[0] = error; }
                });
        // The started sign-in intent, drained from both records, the same way startedBy() drains
        // them.
        Intent page = shadowOf(browserHost.get()).getNextStartedActivityForResult().intent;
        shadowOf(browserHost.get().getApplication()).getNextStartedActivity();
        answer(page, email);
        // Waits at most 300 steps, 30 s of looper time, for the callback to fire.
        for (int i = 0; i < 300 && result[0] == null; i++) step();
        browserHost.destroy();
        // On a timeout result[0] is still null, so this also throws, with a null cause.
        if (!(result[0] instanceof Credentials)) throw new IllegalStateException("sign-in failed", (Auth0Exception) result[0]);
        Toothpick.openScope("rootscope").getInstance(AuthenticationRepository.class).processCredentials((Credentials) result[0]);
        // A returning customer: the login's onboarding asked for location once, and was told "Never".
        RuntimeEnvironment.getApplication().getSharedPreferences("splashScreen", 0).edit()
                .putBoolean("postlogin_onboarding_never_location_permission", true).commit();
    }

    /** Runs the given steps while the device has no network, then brings the network back. */
    public static void offline(Runnable steps) {
        // Only the active NetworkInfo is cleared; the finally restores the previous value even
        // when the steps throw.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            steps.run();
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
    }

    // ---- what the screen shows ----

    /** The visible text of the screen on top and its dialogs: TextViews and Compose text, one a line. */
    public static String screenText() {
        // The top screen's views come first, then its showing dialogs, in the order ShadowDialog
        // lists them.
        StringBuilder out = new StringBuilder();
        Activity top = top();
        if (top != null) text(top.getWindow().getDecorView(), out);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && owner == top) text(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void text(View v, StringBuilder out) {
        // isShown() is false when this view or any ancestor is not visible, so the whole subtree
        // is skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty TextView shows its hint instead.
            line(out, t.getText().length() > 0 ? t.getText() : t.getHint());
        }
        if (v instanceof RootForTest) {
            ((RootForTest) v).measureAndLayoutForTest();
            // The unmerged tree is used, so every node's own text is listed and not merged into
            // its parent's.
            text(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) text(g.getChildAt(i), out);
        }
    }

    private static void text(SemanticsNode node, StringBuilder out) {
        SemanticsConfiguration c = node.getConfig();
        // A node marked invisible to the user hides its whole subtree.
        if (c.contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) return;
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) line(out, s.getText());
        }
        if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            line(out, c.get(SemanticsProperties.INSTANCE.getEditableText()).getText());
        }
        for (SemanticsNode child : node.getChildren()) text(child, out);
    }

    private static void line(StringBuilder out, CharSequence s) {
        // Trims every entry and drops blank or null ones, so each line of the output has text.
        if (s != null && s.toString().trim().length() > 0) out.append(s.toString().trim()).append('\n');
    }
}
