/*
 * Holds only a static method that does nothing when called.
 */
package app.compat2;

public final class EmptyHelper {
    public static void noOp() {
    }
}
