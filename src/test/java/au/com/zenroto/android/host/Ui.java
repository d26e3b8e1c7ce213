/*
 * What a person does on the screen on top, for the tests: click a control by its text,
 * type into a field by its label or hint (views and Compose alike, dialogs included).
 */
package au.com.zenroto.android.host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import au.com.zenroto.android.feature.app.ui.StartActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Static helpers only: each action finds its target under roots(), then follows the app with
 * Host.follow or settle, so the next call sees the screen that resulted.
 */
public final class Ui {

    private Ui() {}

    /**
     * Starts the app from the launcher. The start screen waits for the app config and Branch's
     * session (timeouts of a few seconds), longer than one follow() waits for.
     */
    public static Activity launch() {
        // The activity Host.launch returns is dropped; settle decides which screen is returned.
        Host.launch();
        return settle();
    }

    /** Follows the app until a screen other than the start screen stays. */
    private static Activity settle() {
        // At most eleven follows: one here and up to ten more while the start screen stays on top.
        // If it is still on top after that, it is returned as is, so the caller's screen check
        // reports it.
        Activity top = Host.follow();
        for (int i = 0; i < 10 && top instanceof StartActivity; i++) top = Host.follow();
        return top;
    }

    /** Clicks the control showing this text and follows the app to the screen that stays. */
    public static Activity click(String text) {
        // Roots list shown dialogs before the activity, so a dialog's control is clicked ahead of
        // a same-text control behind it; within a root, plain views are searched before Compose
        // nodes.
        for (View root : roots()) {
            View v = view(root, text, false);
            // The matching view is often a label inside a row or button, so the climb goes up to
            // the nearest clickable ancestor. If none is clickable, it stops at the topmost view,
            // whose parent is not a View, and clicks that anyway.
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                return settle();
            }
            // In Compose the matching node is usually a Text inside a clickable, so parents are
            // climbed to the first node with an OnClick action; with no such ancestor n ends null
            // and the next root is searched.
            SemanticsNode n = node(root, text, false);
            while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) n = n.getParent();
            if (n != null) {
                AccessibilityAction<Function0<Boolean>> a = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                // Runs the OnClick lambda directly, with no touch event; its Boolean result is
                // ignored.
                a.getAction().invoke();
                return settle();
            }
        }
        // The failure message carries the top screen's text to show what was there instead.
        throw new AssertionError("nothing shows \"" + text + "\" on\n" + Host.screenText());
    }

    /** Types into the field labelled (or hinted) with this text. */
    public static void type(String label, String value) {
        for (View root : roots()) {
            // With field set, only an EditText whose text or hint equals the label matches.
            View v = view(root, label, true);
            // The cast holds because view(…, true) returns only EditText; type follows once,
            // without settle, so no wait for a screen to stay.
            if (v != null) {
                ((EditText) v).setText(value);
                Host.follow();
                return;
            }
            SemanticsNode n = node(root, label, true);
            if (n != null) {
                // The node came from the editable branch, so it has a SetText action; the
                // AnnotatedString carries no styles.
                AccessibilityAction<Function1<AnnotatedString, Boolean>> a = n.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                a.getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList()));
                Host.follow();
                return;
            }
        }
        throw new AssertionError("no field \"" + label + "\" on\n" + Host.screenText());
    }

    /**
     * Types into a search field and taps the row of its drop-down that shows this text; returns the
     * drop-down's row count. The drop-down waits for its window's focus, which a device gives the
     * screen on top and Robolectric never does, so the field's window is given it first.
     */
    public static int pick(AutoCompleteTextView field, String typed, String row) {
        // A private platform method reached by reflection; without it the drop-down does not open
        // under Robolectric, and the loop below finds no rows.
        ReflectionHelpers.callInstanceMethod(field.getViewRootImpl(), "windowFocusChanged", ClassParameter.from(boolean.class, true));
        field.requestFocus();
        field.setText(typed);
        Host.follow();
        // The popup's ListView is read from the private mPopup field, since its rows are needed as
        // views to match their text.
        ListView list = ReflectionHelpers.<ListPopupWindow>getField(field, "mPopup").getListView();
        // Only the visible child rows are checked, in order, and the loop ends as soon as the
        // popup is no longer showing.
        for (int i = 0; field.isPopupShowing() && i < list.getChildCount(); i++) {
            if (view(list.getChildAt(i), row, false) == null) continue;
            // The adapter's full count, taken before the click.
            int rows = list.getCount();
            // The child index is offset by the first visible position to give the adapter
            // position: with item 3 first on screen, the second child (i = 1) is item 4.
            list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            // The settled screen is not returned; callers get the row count and read the screen
            // through Host.
            settle();
            return rows;
        }
        throw new AssertionError("no drop-down row \"" + row + "\" for \"" + typed + "\" on\n" + Host.screenText());
    }

    /** The shown view (not a field) whose text or hint is this text, on the screen on top or its dialogs. */
    public static View find(String text) {
        // Unlike click and type, no match gives null rather than an AssertionError, and Compose
        // nodes are not searched.
        for (View root : roots()) {
            View v = view(root, text, false);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Dialogs first, then the top activity's decor view; with no activity and no dialog the list
     * is empty, and click and type throw.
     */
    private static List<View> roots() {
        List<View> out = new ArrayList<>();
        Activity top = Host.top();
        // Only dialogs still showing are kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d.getWindow().getDecorView());
        if (top != null) out.add(top.getWindow().getDecorView());
        return out;
    }

    private static View view(View v, String text, boolean field) {
        // A view that isn't shown, or has a hidden ancestor, is skipped along with its whole
        // subtree.
        if (!v.isShown()) return null;
        // field == (v instanceof EditText) keeps labels and fields apart: with field false an
        // EditText never matches, and with field true only an EditText does.
        if (v instanceof TextView && (field == v instanceof EditText)) {
            TextView t = (TextView) v;
            // An exact match on the text or the hint, with no trimming, unlike the Compose search,
            // which trims node text.
            if (text.contentEquals(t.getText()) || (t.getHint() != null && text.contentEquals(t.getHint()))) return v;
        }
        // A Compose host's children are not searched here; its content is matched through
        // semantics by node().
        if (v instanceof RootForTest) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = view(g.getChildAt(i), text, field);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode node(View v, String text, boolean field) {
        if (!v.isShown()) return null;
        if (v instanceof RootForTest) {
            ((RootForTest) v).measureAndLayoutForTest();
            // The unmerged tree keeps a Text inside a button as its own node, so click can match
            // it and then climb to the clickable.
            return node(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, field);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                SemanticsNode found = node(g.getChildAt(i), text, field);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode node(SemanticsNode n, String text, boolean field) {
        SemanticsConfiguration c = n.getConfig();
        // Having a SetText action is what marks a node as a field, and field must agree with it
        // for the node itself to match.
        boolean editable = c.contains(SemanticsActions.INSTANCE.getSetText());
        if (field == editable && shows(n, text)) return n;
        for (SemanticsNode child : n.getChildren()) {
            SemanticsNode found = node(child, text, field);
            if (found != null) return found;
        }
        return null;
    }

    /** The node's own text, or for a field its label (any text among its children). */
    private static boolean shows(SemanticsNode n, String text) {
        SemanticsConfiguration c = n.getConfig();
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            // Text entries are trimmed before the exact comparison, so padded text still matches;
            // content descriptions must match exactly.
            for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) if (text.equals(s.getText().trim())) return true;
        }
        if (c.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : c.get(SemanticsProperties.INSTANCE.getContentDescription())) if (text.equals(s)) return true;
        }
        if (c.contains(SemanticsActions.INSTANCE.getSetText())) {
            // Only editable nodes look into their children, so a field matches by the label text
            // inside it; other nodes match on their own text alone.
            for (SemanticsNode child : n.getChildren()) if (shows(child, text)) return true;
        }
        return false;
    }
}
