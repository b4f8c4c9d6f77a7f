/*
 * Function reference base whose two-argument constructor fixes arity 1, no receiver and the name
 * "bind", taking only the owner and signature.
 */
package unnamed;

public abstract class BindInvocation extends FunctionRef {
    public BindInvocation(Class owner, String signature) {
        super(1, CallableRef.NO_RECEIVER, owner, "bind", signature);
    }

    public BindInvocation(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature);
    }
}
