package dart.henson;

public class RequiredStateSequence<ALL_REQUIRED_SET_STATE extends State> extends State {

    public final ALL_REQUIRED_SET_STATE allRequiredSetState;

    /**
     * The bundler goes to the superclass; allRequiredSetState is stored as given, not checked for null.
     * The generated builders hand the all-set state in as a plain State.
     */
    @SuppressWarnings("unchecked")
    public RequiredStateSequence(Bundler bundler, State allRequiredSetState) {
        super(bundler);
        this.allRequiredSetState = (ALL_REQUIRED_SET_STATE) allRequiredSetState;
    }
}
