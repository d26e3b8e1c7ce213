/*
 * Creates the resolver for a CallbackToFutureAdapter future and stores that future's completer on
 * the RequestWithCallback, which can complete the future later.
 */
package camera.capture;

import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RequestCompleterResolver implements CallbackToFutureAdapter.Resolver {
    // 0 stores the capture completer, any other value the request completer
    public final int kind;
    public final RequestWithCallback request;

    public RequestCompleterResolver(RequestWithCallback request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object f(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 fills field e and other kinds fill field f. Setting both therefore needs two
        // resolvers, and the returned string names the future for debugging.
        switch (this.kind) {
            case 0:
                this.request.e = completer;
                return "CaptureCompleteFuture";
            default:
                this.request.f = completer;
                return "RequestCompleteFuture";
        }
    }
}
