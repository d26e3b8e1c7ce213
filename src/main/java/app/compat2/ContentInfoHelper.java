/*
 * Static wrappers that create or configure platform content-transfer and camera objects. A
 * ContentInfo.Builder is created from a ClipData and a source, and separate calls then set its
 * extras, flags and link URI on that same builder. Other methods cast a receiver or construct a
 * MultiResolutionStreamInfo.
 */
package app.compat2;

import android.content.ClipData;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public final class ContentInfoHelper {
    /**
     * This cast is unchecked, so a non-OutcomeReceiver argument throws ClassCastException here,
     * while null passes through.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object receiver) {
        return (OutcomeReceiver) receiver;
    }

    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void noOp() {
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
