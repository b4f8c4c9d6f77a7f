package unnamed;

import com.pushtorefresh.storio.operations.PreparedOperation;

import java.util.Collection;

/**
 * Puts one object (mode 1) or a collection of objects in one transaction (mode 0), updating the
 * rows that exist and inserting the others.
 */
public final class PutOperation extends PreparedQuery {
    private final Object object;
    private final byte mode;

    public PutOperation(QueryContext context, Object object, byte mode) {
        super(context);
        this.object = object;
        this.mode = mode;
    }

    @Override
    PreparedOperation prepared() {
        if (mode == 0) {
            return context.put().objects((Collection) object).prepare();
        }
        return context.put().object(object).prepare();
    }

    public Object executeAsBlocking() {
        return prepared().executeAsBlocking();
    }

    public Object executeForObject() {
        return prepared().executeAsBlocking();
    }

    public Object executeForObjects() {
        return prepared().executeAsBlocking();
    }
}
