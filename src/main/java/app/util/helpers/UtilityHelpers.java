package app.util.helpers;

import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.room.util.StringUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Small static helpers shared by the generated Room code.
 */
public final class UtilityHelpers {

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

    /**
     * Doubles the truncated quotient, not the value. For example, (7, 2, 1) gives 3 + 3 + 1 = 7.
     */
    public static int doubleQuotientPlus(int value, int divisor, int offset) {
        int quotient = value / divisor;
        return quotient + quotient + offset;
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

    public static int appendSetSize(Set set, StringBuilder sb, String str) {
        // The size returned is the one read before anything is appended.
        int size = set.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(str);
        return size;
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

}
