/*
 * One object serves as both an RxJava Action and a Play services task failure listener. It holds a
 * helper and three untyped arguments, which are cast only when a callback fires. In run(), kind 0
 * asks an IdFormDownloadHelper for a PDF, and every other kind passes a downloaded bitmap to
 * ImageDownloadHelper. onFailure ignores the kind and treats the helper as an
 * AppConfigLaunchHelper with three string arguments. A mismatched combination of helper and
 * arguments shows up only as a ClassCastException when the callback runs.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import au.com.zenroto.android.feature.app.ui.helper.AppConfigLaunchHelper;
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper;
import au.com.zenroto.android.feature.base.ui.activity.rxjava.OmniTransformer;
import au.com.zenroto.android.feature.ev.ui.IdFormDownloadHelper;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.functions.Function1;

public final class DeferredTaskCallback implements Action, OnFailureListener {
    public final int kind;
    public final Object helper;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments are stored in order as helper, firstArg, secondArg and thirdArg, and the kind
     * comes last.
     */
    public DeferredTaskCallback(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.helper = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        String secondArg = (String) this.secondArg;
        String thirdArg = (String) this.thirdArg;
        // The task's exception is appended after the three stored strings.
        AppConfigLaunchHelper.onLaunchFailure((AppConfigLaunchHelper) this.helper, (String) this.firstArg, secondArg, thirdArg, exception);
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        // The kind selects which helper the stored arguments belong to.
        switch (this.kind) {
            case 0:
                ((IdFormDownloadHelper) this.helper).getPdf((OmniTransformer) this.firstArg, (LifecycleOwner) this.secondArg, (Function1) this.thirdArg);
                return;
            default: {
                String secondArg = (String) this.secondArg;
                Function1 thirdArg = (Function1) this.thirdArg;
                ImageDownloadHelper.onBitmapDownloaded((ImageDownloadHelper) this.helper, (Bitmap) this.firstArg, secondArg, thirdArg);
                return;
            }
        }
    }
}
