package dart.henson;

public class RequiredStateSequence<ALL_REQUIRED_SET_STATE extends State> extends State {

    public final ALL_REQUIRED_SET_STATE b;

    /**
     * The bundler goes to the superclass; b is stored as given, not checked for null.
     */
    public RequiredStateSequence(Bundler bundler, ALL_REQUIRED_SET_STATE allRequiredSetState) {
        super(bundler);
        b = allRequiredSetState;
    }
}
