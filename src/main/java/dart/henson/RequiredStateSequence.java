package dart.henson;

public class RequiredStateSequence<ALL_REQUIRED_SET_STATE extends State> extends State {

    public final ALL_REQUIRED_SET_STATE b;

    /**
     * The bundler goes to the superclass; b is stored as given, not checked for null.
     * The generated builders hand the all-set state in as a plain State.
     */
    @SuppressWarnings("unchecked")
    public RequiredStateSequence(Bundler bundler, State allRequiredSetState) {
        super(bundler);
        b = (ALL_REQUIRED_SET_STATE) allRequiredSetState;
    }

    /** The all-set state b, under the name the app reads it by. */
    public final ALL_REQUIRED_SET_STATE getAllSetState() {
        return b;
    }
}
