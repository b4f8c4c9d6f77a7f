package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/**
 * The clock check's answer functions: mode 3 picks the answer with the median clock offset from a
 * list, mode 0 caches an answer in CachedServerTime for its owner (a mode 1 instance, which only
 * stands for the cache).
 */
public final class ResponseMapper implements Func1 {
    public final Object owner;
    public final byte mode;

    public ResponseMapper(byte mode) {
        this(null, mode);
    }

    public ResponseMapper(Object owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public Object call(Object value) {
        switch (mode) {
            case 3:
                List<long[]> answers = new ArrayList<>((List<long[]>) value);
                Collections.sort(answers, (a, b) -> Long.compare(a[NtpTransforms.OFFSET], b[NtpTransforms.OFFSET]));
                return answers.get(answers.size() / 2);
            case 0:
                CachedServerTime.cache((long[]) value);
                return value;
            default:
                return value;
        }
    }
}
