package dart.henson;

/**
 * Looks up a class by name and rethrows any failure as a {@link RuntimeException}.
 */
public class ActivityClassFinder {

    public static Class getClassDynamically(String className) {
        try {
            return Class.forName(className);
        }
        catch (Exception e) {
            // Any Exception is wrapped; Errors such as failed static initialisation pass through.
            throw new RuntimeException(e);
        }
    }
}
