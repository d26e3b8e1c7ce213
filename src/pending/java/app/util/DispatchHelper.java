/*
 * Bundles small callbacks for several libraries into one class, where the kind fixed at
 * construction picks the branch each callback takes: Firebase component factory, task
 * continuation, data-transport transformer, Rx action, Adobe network callback, Compose easing and
 * Glance time source. The static methods keep no state; they fold values into a running hash,
 * append formatted values to a StringBuilder, pair Glance selectors with layout data, and run
 * short fixed sequences of Compose and drawing calls.
 */
package app.util;

import androidx.camera.view.PreviewView;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.glance.appwidget.BoxChildSelector;
import androidx.glance.appwidget.ContainerInfo;
import androidx.glance.appwidget.ContainerSelector;
import androidx.glance.appwidget.LayoutInfo;
import androidx.glance.appwidget.LayoutSize;
import androidx.glance.appwidget.RowColumnChildSelector;
import androidx.glance.appwidget.SizeSelector;
import androidx.glance.session.TimeSource;
import androidx.glance.unit.ColorProvider;

import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager;

import com.adobe.marketing.mobile.services.HttpConnecting;
import com.adobe.marketing.mobile.services.Log;
import com.adobe.marketing.mobile.services.NetworkCallback;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.NetworkRequestMetricBuilderUtil;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.PerfMetric;

import io.reactivex.rxjava3.functions.Action;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;

public final class DispatchHelper implements ComponentFactory, Continuation, Transformer, Action, NetworkCallback, Easing, TimeSource {

    /**
     * The only instance field: e tests 0 against any other value, then tests 1, apply tests 3 and
     * run tests 5.
     */
    public final int kind;

    public DispatchHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Adds the float's hash to the running result and multiplies by prime; int arithmetic wraps on
     * overflow instead of failing.
     */
    public static int hashFloatCombine(float f, int result, int prime) {
        return ((Float.hashCode(f) + result) * prime);
    }

    /**
     * Integer.hashCode returns the value itself, so hashIntCombine(3, 31, 31) gives (3 + 31) * 31
     * = 1054.
     */
    public static int hashIntCombine(int i, int result, int prime) {
        return ((Integer.hashCode(i) + result) * prime);
    }

    /**
     * Long.hashCode XORs the high and low 32 bits before the same add-then-multiply step; the long
     * comes last here, unlike the float and int variants.
     */
    public static int hashLongCombine(int result, int prime, long k) {
        return ((Long.hashCode(k) + result) * prime);
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so hashBooleanCombine(0, 31, true)
     * yields 1231 * 31 = 38161.
     */
    public static int hashBooleanCombine(int result, int prime, boolean v) {
        return ((Boolean.hashCode(v) + result) * prime);
    }

    public static int hashColorProviderCombine(ColorProvider colorProvider, int result, int prime) {
        return ((colorProvider.hashCode() + result) * prime);
    }

    /**
     * The returned updater wraps skippableUpdate, not composer; the two calls on composer run
     * first, in this order.
     */
    public static SkippableUpdater createSkippableUpdater(ComposerImpl composer, ViewConfiguration view, Function2 block, ComposerImpl skippableUpdate) {
        Updater.b(composer, view, block);
        composer.h();
        return new SkippableUpdater(skippableUpdate);
    }

    /**
     * Returns the whole builder contents, including any earlier text; appending 1.5f and 'f' to an
     * empty builder gives "1.5f".
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The selector is the first element and a new LayoutInfo of the given size the second;
     * rowColumnChildSelectorPair does the same, while containerSelectorPair uses a ContainerInfo.
     */
    public static Pair boxChildSelectorPair(int size, BoxChildSelector selector) {
        return TuplesKt.a(selector, new LayoutInfo(size));
    }

    public static Pair containerSelectorPair(int size, ContainerSelector selector) {
        return TuplesKt.a(selector, new ContainerInfo(size));
    }

    public static Pair rowColumnChildSelectorPair(int size, RowColumnChildSelector selector) {
        return TuplesKt.a(selector, new LayoutInfo(size));
    }

    /**
     * The two sizes form a SizeSelector as the first element, and the Integer is carried through
     * unchanged as the second.
     */
    public static Pair layoutSizeSelectorPair(LayoutSize layoutSize, LayoutSize layoutSize2, Integer integer) {
        return TuplesKt.a(new SizeSelector(layoutSize, layoutSize2), integer);
    }

    public static void appendDpValue(float f, String str, StringBuilder builder) {
        builder.append((Object) Dp.g(f));
        builder.append(str);
    }

    /**
     * composeKeyed and composeKeyedImpl make the same two calls in the same order, differing only
     * in the declared receiver type.
     */
    public static void composeKeyed(int key, Composer composer, int value, Function2 block) {
        composer.G(key);
        composer.x(value, block);
    }

    public static void composeKeyedImpl(int key, ComposerImpl composer, int value, Function2 block) {
        composer.G(key);
        composer.x(value, block);
    }

    /**
     * The changed flags are boxed as the lambda's third argument, and startRestartGroup gets key
     * only after content has run.
     */
    public static void invokeComposableLambda(int updateChanged, ComposableLambdaImpl content, SkippableUpdater updater, ComposerImpl startRestartGroup, int key) {
        content.invoke(updater, startRestartGroup, Integer.valueOf(updateChanged));
        startRestartGroup.e(key);
    }

    public static void appendColorValue(long color, String s, StringBuilder sb) {
        sb.append((Object) Color.i(color));
        sb.append(s);
    }

    public static void drawColorWithSave(CanvasDrawScope$drawContext$1 drawContext, long color) {
        drawContext.a().q();
        drawContext.j(color);
    }

    /**
     * The first builder records the timer's elapsed microseconds, while the error is logged
     * through the second builder, so callers may pass two different builders.
     */
    public static void recordNetworkTiming(Timer timer, NetworkRequestMetricBuilder networkRequestMetricBuilder, NetworkRequestMetricBuilder networkRequestMetricBuilder2) {
        networkRequestMetricBuilder.setTimeToResponseCompletedMicros(timer.getDurationMicros());
        NetworkRequestMetricBuilderUtil.logError(networkRequestMetricBuilder2);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object e(ComponentContainer componentContainer) {
        switch (kind) {
            case 0:
                // Kind 0 supplies the installations component; every other kind falls through to
                // the performance component.
                return FirebaseInstallationsRegistrar.a(componentContainer);
            default:
                return FirebasePerfRegistrar.providesFirebasePerformance(componentContainer);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // Kind 1 yields 403 and every other kind yields -1, boxed as Integer; the task argument is
        // not read.
        switch (kind) {
            default:
                return -1;
            case 1:
                return 403;
        }
    }

    @Override // androidx.compose.animation.core.Easing
    public float a(float f) {
        CubicBezierEasing easing = EasingKt.a;
        // Returns the input fraction unchanged, so 0.25 maps to 0.25.
        return f;
    }

    @Override // com.google.android.datatransport.Transformer
    public Object apply(Object t) {
        switch (kind) {
            // Kind 3 encodes a messaging event as protobuf bytes; any other kind casts to
            // PerfMetric, so other types throw ClassCastException.
            case 3:
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) t;
                messagingClientEventExtension.getClass();
                ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.a;
                protobufEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // On IOException the bytes written before the failure are still returned, possibly
                // an empty array.
                try {
                    protobufEncoder.a(messagingClientEventExtension, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                return ((PerfMetric) t).toByteArray();
        }
    }

    @Override // com.adobe.marketing.mobile.services.NetworkCallback
    public void call(HttpConnecting httpConnecting) {
        // A null connection is logged and the method returns at once; close is reached only with a
        // non-null connection, after the success or the failure message.
        if (httpConnecting == null) {
            Log.trace("sendOptOutHit - Failed to send the opt-out hit because the connection  is null(device is offline).");
            return;
        }
        if (httpConnecting.getResponseCode() == 200) {
            Log.trace("sendOptOutHit - Successfully sent the opt-out hit.");
        } else {
            Log.trace("sendOptOutHit - Failed to send the opt-out hit with connection status (%s).", Integer.valueOf(httpConnecting.getResponseCode()));
        }
        httpConnecting.close();
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        switch (kind) {
            case 5:
                // Kind 5 sets SmartMessageManager's static message cache to null, which affects
                // every user of that class; other kinds do nothing.
                SmartMessageManager.cachedMessages = null;
                return;
            default:
                return;
        }
    }

    /**
     * The view is not stored; this constructor only fixes kind at 4, which no switch here names,
     * so each callback takes its default branch.
     */
    public DispatchHelper(PreviewView view) {
        this.kind = 4;
    }
}
