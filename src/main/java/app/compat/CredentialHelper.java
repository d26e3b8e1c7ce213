/*
 * Builds the objects a credential-provider service returns: actions wrapping a Slice, get and
 * create response builders, and typed exceptions for failed get, create and clear-state requests.
 * A get response is assembled by creating a builder with newGetResponseBuilder and then adding
 * entries with addAction or addAuthenticationAction. addVisibleLineBounds instead feeds an
 * input-method cursor builder, and four methods have empty bodies.
 */
package app.compat;

import android.app.slice.Slice;
import android.credentials.ClearCredentialStateException;
import android.credentials.CreateCredentialException;
import android.credentials.GetCredentialException;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.view.inputmethod.CursorAnchorInfo;

public final class CredentialHelper {
    public static Action newAction(Slice slice) {
        return new Action(slice);
    }

    public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAction(action);
    }

    /**
     * Unlike addAction, this puts the action among the response's authentication entries rather
     * than its regular action list.
     */
    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }

    /**
     * The type string classifies the failure and the message describes it; the create and
     * clear-state exceptions below take the same two arguments.
     */
    public static GetCredentialException newGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }

    public static BeginCreateCredentialResponse.Builder newCreateResponseBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }

    public static ClearCredentialStateException newClearCredentialException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }

    public static CreateCredentialException newCreateCredentialException(String type, String message) {
        return new CreateCredentialException(type, message);
    }

    public static void noOp() {}
    public static void doNothing() {}
    public static void skip() {}
    public static void ignore() {}
    public static BeginGetCredentialResponse.Builder newGetResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    /**
     * Each call appends one rectangle for a visible text line, so calling it once per line in
     * order builds the full list.
     */
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
