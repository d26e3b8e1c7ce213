/*
 * Static helpers that fold repeated steps into single calls: integer arithmetic, StringBuilder
 * concatenation, batched execSQL calls, and building the maps and sets for Room TableInfo. None
 * keep state. The helpers that take a StringBuilder change it, and their result includes any text
 * it already held.
 */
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
     * Multiplies before dividing, so no precision is lost early, but value * factor can overflow
     * int. For example, (7, 3, 2, 1) gives 21 / 2 + 1 = 11.
     */
    public static int scaledPlus(int value, int factor, int divisor, int offset) {
        return (value * factor) / divisor + offset;
    }

    /**
     * Divides first, so the remainder is dropped before scaling. For example, (7, 2, 3, 1) gives 3
     * * 3 + 1 = 10.
     */
    public static int scaledPlusInt(int value, int divisor, int factor, int offset) {
        return (value / divisor) * factor + offset;
    }

    /**
     * The truncated quotient is counted twice. For example, (9, 4, 1) gives quotient 2 and a
     * result of 5.
     */
    public static int doubleQuotientPlus(int value, int divisor, int offset) {
        int quotient = value / divisor;
        return quotient + quotient + offset;
    }

    /**
     * The four statements go to the database in argument order; if one call throws, the later
     * ones are never made.
     */
    public static void executeFourStatements(SupportSQLiteDatabase database, String sql1, String sql2, String sql3, String sql4) {
        database.execSQL(sql1);
        database.execSQL(sql2);
        database.execSQL(sql3);
        database.execSQL(sql4);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The int lands between prefix and suffix despite coming first in the parameters, so (5, "a",
     * "b") builds "a5b".
     */
    public static StringBuilder newBuilderIntString(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The parcel is recycled before returning, so the caller must not read it again. A null binder
     * makes asInterface return null.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * For example, (2, 3, "abc") gives 8.
     */
    public static int lengthPlusInts(int first, int second, String text) {
        return text.length() + first + second;
    }

    public static String fragmentToString(Fragment fragment, String prefix, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Appends one bind placeholder per element and then the suffix. It returns the count written,
     * which is zero for an empty set.
     */
    public static int appendSetSize(Set set, StringBuilder sb, String suffix) {
        int size = set.size();
        StringUtil.appendPlaceholders(sb, size);
        sb.append(suffix);
        return size;
    }

    /**
     * The char goes last although it is passed first, so ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char suffix, String first, String second) {
        return new StringBuilder(first).append(second).append(suffix).toString();
    }

    /**
     * Capacity only presizes the builder. ("x=", 8, ",", 1, 2) gives "x=1,2".
     */
    public static String concatMixed(String prefix, int capacity, String middle, int first, int second) {
        return new StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString();
    }

    public static String concatTableInfos(String prefix, TableInfo first, String middle, TableInfo second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole contents, so any earlier text is part
     * of the result.
     */
    public static String appendLongAndString(long value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Stores the column under name, replacing any earlier entry with that key. It returns a new
     * empty set with no link to the map.
     */
    public static HashSet putColumnAndNewSet(HashMap map, String name, TableInfo.Column column, int capacity) {
        map.put(name, column);
        return new HashSet(capacity);
    }

    /**
     * Adds the key to the given set, where a key equal to one already present is not added twice.
     * It then returns a fresh, empty, presized set.
     */
    public static HashSet addForeignKeyAndNewSet(HashSet hashSet, TableInfo.ForeignKey foreignKey, int capacity) {
        hashSet.add(foreignKey);
        return new HashSet(capacity);
    }

    public static String appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

}
