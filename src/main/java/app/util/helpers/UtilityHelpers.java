package app.util.helpers;

import android.os.Parcel;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.StringUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.work.impl.model.WorkSpec;

import au.com.zenroto.android.feature.track.ui.MigrationActivity;

import co.datadome.sdk.ChallengeActivity;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One instance serves several unrelated single-method callbacks; each override below stands alone.
 */
public final class UtilityHelpers implements CallbackToFutureAdapter.Resolver, Action, Function, OnApplyWindowInsetsListener, TransportScheduleCallback {

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exc) {
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.d(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        // The returned string only labels the future for debugging.
        return "default failing getForegroundInfoAsync";
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ChallengeActivity.M(view, windowInsetsCompat);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return WorkSpec.a((List) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        // Only reads the static field; the value is not used.
        int value = MigrationActivity.ZERO;
    }

    /**
     * Multiplies before dividing, so the product can overflow int. For example, (7, 3, 2, 1) gives
     * 21 / 2 + 1 = 11.
     */
    public static int scaledPlus(int value, int factor, int divisor, int offset) {
        return (value * factor) / divisor + offset;
    }

    /**
     * Divides first, and divisor comes before factor here. For example, (7, 2, 3, 1) gives 3 * 3 +
     * 1 = 10, with truncation toward zero.
     */
    public static int scaledPlusInt(int value, int divisor, int factor, int offset) {
        return (value / divisor) * factor + offset;
    }

    public static int sumPlusInts(int value, int first, int second) {
        return second + com.google.android.gms.internal.contextmanager.zzlk.zzD(value) + first;
    }

    /**
     * Doubles the truncated quotient, not the value. For example, (7, 2, 1) gives 3 + 3 + 1 = 7.
     */
    public static int doubleQuotientPlus(int value, int divisor, int offset) {
        int quotient = value / divisor;
        return quotient + quotient + offset;
    }

    public static int sumOfFour(int value, int first, int second, int third) {
        return third + com.google.android.gms.internal.contextmanager.zzlk.zzD(value) + first + second;
    }

    public static int sumOfThree(int value, int first, int second) {
        return second + zzlk.zzz(value) + first;
    }

    /**
     * The four strings go to v in argument order; if one call throws, the later ones are never
     * made.
     */
    public static void executeFourStatements(SupportSQLiteDatabase frameworkSQLiteDatabase, String str, String str2, String str3, String str4) {
        frameworkSQLiteDatabase.execSQL(str);
        frameworkSQLiteDatabase.execSQL(str2);
        frameworkSQLiteDatabase.execSQL(str3);
        frameworkSQLiteDatabase.execSQL(str4);
    }

    public static FieldDescriptor buildFieldDescriptor(AtProtobuf atProtobuf, FieldDescriptor.Builder builder) {
        // The builder is changed in place, and b must be called before a builds the result.
        builder.b(atProtobuf.a());
        return builder.a();
    }

    public static StringBuilder newBuilderTwoStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static StringBuilder newBuilderIntString(int value, String str, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        // The binder is read before the parcel is recycled; the parcel must not be used by the
        // caller afterwards.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static int lengthPlusInts(int first, int second, String str) {
        return str.length() + first + second;
    }

    public static String fragmentToString(Fragment fragment, String str, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static Object getListItem(zzbl entry, int count, List list, int index) {
        zzh.zzh(entry.name(), count, list);
        // Throws IndexOutOfBoundsException when index is outside the list.
        return list.get(index);
    }

    public static int appendSetSize(Set set, StringBuilder sb, String str) {
        // The size returned is the one read before anything is appended.
        int size = set.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(str);
        return size;
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.G());
        return sb.toString();
    }

    /**
     * The suffix char is appended last, even though it is the first parameter.
     */
    public static String concatWithChar(char suffix, String str, String str2) {
        return new StringBuilder(str).append(str2).append(suffix).toString();
    }

    /**
     * Capacity only sizes the initial buffer and does not limit the length.
     */
    public static String concatMixed(String str, int capacity, String str2, int first, int second) {
        return new StringBuilder(capacity).append(str).append(first).append(str2).append(second).toString();
    }

    public static String concatTableInfos(String str, TableInfo tableInfo, String str2, TableInfo tableInfo2) {
        return new StringBuilder(str).append(tableInfo).append(str2).append(tableInfo2).toString();
    }

    public static String appendLongAndString(long value, String str, StringBuilder sb) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static HashSet putColumnAndNewSet(HashMap map, String str, TableInfo.Column column, int capacity) {
        // A column already stored under the same name is replaced. The returned set is new and
        // empty.
        map.put(str, column);
        return new HashSet(capacity);
    }

    public static HashSet addForeignKeyAndNewSet(HashSet hashSet, TableInfo.ForeignKey foreignKey, int capacity) {
        // A foreign key equal to one already in the set is not added twice.
        hashSet.add(foreignKey);
        return new HashSet(capacity);
    }

    public static String appendFourStrings(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static void checkFiveInts(int first, int second, int third, int fourth, int fifth) {
        Key_androidKt.a(first);
        Key_androidKt.a(second);
        Key_androidKt.a(third);
        Key_androidKt.a(fourth);
        Key_androidKt.a(fifth);
    }
}
