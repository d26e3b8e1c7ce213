package app.analytics;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import io.reactivex.rxjava3.functions.BooleanSupplier;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.camera.screenflash.SurfaceOutputCloser;

/**
 * variant steers only apply and create. onSurfaceRequested, getAsBoolean and onFailure behave the
 * same for every value.
 */
public final class MultiCallbackAdapter implements ComponentFactory, OnFailureListener, Function, BooleanSupplier, Transformer, Preview.SurfaceProvider {
    // Selects which callback body runs
    public final int variant;

    public MultiCallbackAdapter(int variant) {
        this.variant = variant;
    }

    /**
     * Appends to the caller's builder and returns its whole content. For example, "w=" plus 1.5f
     * and "px" gives "w=1.5px", and the builder keeps that text.
     */
    public static String floatWithSuffix(float f, String str, StringBuilder sb) {
        sb.append(f);
        sb.append(str);
        return sb.toString();
    }

    public static String intWithSuffix(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatQuad(String first, String second, String third, String fourth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    /**
     * Same pattern: a builder holding "on=" with true and ';' returns "on=true;".
     */
    public static String booleanWithSuffix(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static Map singletonMap(String key, String value) {
        return MapsKt.g(new Pair(key, value));
    }

    /**
     * Mutates the caller's builder and returns nothing.
     */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static String buildTriple(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer is sized from the width and height the request carries.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
        // Detached right after creation, so the texture is not tied to the GL context of the
        // calling thread.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and its texture are both handed to SurfaceOutputCloser, so it holds both
        // objects.
        surfaceRequest.a(surface, CameraXExecutors.a(), new SurfaceOutputCloser(0, surface, surfaceTexture));
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object input) {
        // Only variant 4 returns null. Every other value treats the input as a CrashlyticsReport,
        // and the cast throws for anything else.
        switch (this.variant) {
            case 4:
                List list = (List) input;
                ImageCapture.Defaults defaults = ImageCapture.z;
                return null;
            default:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) input;
                // The JSON text is encoded as UTF-8 bytes.
                return DataTransportCrashlyticsReportSender.b.reportToJson(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Unlisted variants, including 4, do not throw. They all fall through to the last branch.
        switch (this.variant) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 1:
                Lazy executorLazy = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            case 15:
                return DatabaseRegistrar.a(componentContainer);
            case 20:
                return TransportRegistrar.c(componentContainer);
            case 21:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    @Override // io.reactivex.rxjava3.functions.BooleanSupplier
    public boolean getAsBoolean() {
        // Always true, whatever the variant.
        return true;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
    }
}
