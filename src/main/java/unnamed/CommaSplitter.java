/*
 * Holds a NONE constant of zero; its static initializer compiles a comma regular expression.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class CommaSplitter {
    public static final int NONE = 0;

    static {
        Pattern.compile(",");
    }
}
