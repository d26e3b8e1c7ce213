/*
 * Forwards each call to one Android platform or Compose UI method, so callers reach job
 * scheduling, content translation, scroll capture, window insets, render effects and outcome
 * delivery through plain static calls; noOp is the only member that does nothing. The translation
 * helpers form a sequence: newTranslationRequestBuilder creates a builder for a view's autofill id
 * and window, setTranslationRequestValue attaches text under the "android:text" key, and
 * getTranslationResponseText later reads the response under that same key. No method keeps any
 * state.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ViewLayer;

public final class CompatHelper {
    public static void setExpedited(JobInfo.Builder jobInfo) {
        jobInfo.setExpedited(true);
    }

    public static void setTranslationRequestValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // The key must match the one getTranslationResponseText reads, or that lookup finds no
        // value for this request's text.
        builder.setValue("android:text", translationRequestValue);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect scrollBound, Point positionInWindow, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, scrollBound, positionInWindow, scrollCaptureCallback);
    }

    public static void noOp() {}

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static void clearLayerRenderEffect(ViewLayer viewLayer) {
        // Passing null removes whatever render effect the layer had rather than applying a new
        // one; the node and view variants below do the same.
        viewLayer.setRenderEffect(null);
    }

    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long autofillWindowId) {
        return new ViewTranslationRequest.Builder(autofillId, autofillWindowId);
    }

    public static TranslationResponseValue getTranslationResponseText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    /**
     * Together with deliverResult, this reports a receiver's outcome, and the Throwable reaches
     * the receiver exactly as given.
     */
    public static void deliverError(OutcomeReceiver outcomeReceiver, Throwable error) {
        outcomeReceiver.onError(error);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    public static void deliverResult(OutcomeReceiver outcomeReceiver, Object value) {
        outcomeReceiver.onResult(value);
    }
}
