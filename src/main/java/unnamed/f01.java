package unnamed;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Timber's forest and its planted trees: a tree added to {@link #b} is planted.
 */
public final class f01 {
    public static final d01 a = new d01();
    public static final ArrayList<Timber.Tree> b = new ArrayList<Timber.Tree>() {
        @Override
        public boolean add(Timber.Tree tree) {
            Timber.plant(tree);
            return super.add(tree);
        }
    };
    public static Timber.Tree[] c = new Timber.Tree[0];

    private f01() {
    }
}
