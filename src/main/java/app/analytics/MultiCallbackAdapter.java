/*
 * Static helpers build strings by appending values, either onto a caller's StringBuilder, which
 * keeps the appended text afterwards, or onto a fresh one; one helper wraps a key and value in a
 * one-entry Kotlin map. An instance also serves as an RxJava BooleanSupplier and a Play services
 * failure listener, and neither callback body depends on variant.
 */
package app.analytics;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.rxjava3.functions.BooleanSupplier;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * String helpers, and callbacks that behave the same for every variant. (The variants that served
 * CameraX's preview surface, Crashlytics' report transformer and Firebase component registrars
 * reached those libraries' internals and are not kept; nothing here creates them.)
 */
public final class MultiCallbackAdapter implements OnFailureListener, BooleanSupplier {
    // Selects which callback body runs
    public final int variant;

    public MultiCallbackAdapter(int variant) {
        this.variant = variant;
    }

    public static String floatWithSuffix(float value, String suffix, StringBuilder sb) {
        // Appends to whatever sb already holds and returns the whole content. With sb holding
        // "w=", value 1.5f and suffix "px", the result is "w=1.5px", and sb keeps that text.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String intWithSuffix(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatQuad(String first, String second, String third, String fourth) {
        // Unlike concatTriple, which renders a null argument as "null", this constructor throws
        // NullPointerException when first is null; later nulls are appended as "null".
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String booleanWithSuffix(StringBuilder sb, boolean value, char suffix) {
        // The char overload appends the character itself, so true with ',' gives "true,", not a
        // numeric code.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static Map singletonMap(String key, String value) {
        return MapsKt.mapOf(new Pair(key, value));
    }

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

    @Override // io.reactivex.rxjava3.functions.BooleanSupplier
    public boolean getAsBoolean() {
        // Answers true for every instance, whatever variant holds.
        return true;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
    }
}
