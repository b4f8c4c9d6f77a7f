package unnamed;

import kotlin.jvm.internal.FunctionReference;

/**
 * Kotlin's function reference (FunctionReferenceImpl) with its flags left at 0.
 */
public abstract class FunctionRef extends FunctionReference {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
