package unnamed;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Timber's planted trees: a tree added to {@link #trees} is planted; {@link #treeArray} is the
 * list's copy.
 */
public final class TimberForest {
    public static final ArrayList<Timber.Tree> trees = new ArrayList<Timber.Tree>() {
        @Override
        public boolean add(Timber.Tree tree) {
            Timber.plant(tree);
            return super.add(tree);
        }
    };
    public static Timber.Tree[] treeArray = new Timber.Tree[0];

    private TimberForest() {
    }
}
