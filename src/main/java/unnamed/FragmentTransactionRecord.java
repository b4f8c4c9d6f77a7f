package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * androidx's fragment transaction (BackStackRecord) with its back stack fields open to the caller.
 */
public final class FragmentTransactionRecord {
    /** BackStackRecord's op code of a replace. */
    public static final int OP_REPLACE = 2;

    private final FragmentTransaction transaction;
    public boolean allowAddToBackStack;
    public boolean addToBackStack;
    public String backStackName;

    public FragmentTransactionRecord(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
        this.allowAddToBackStack = transaction.isAddToBackStackAllowed();
    }

    public void addOperation(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != OP_REPLACE) {
            throw new IllegalArgumentException("Unsupported fragment operation " + op);
        }
        transaction.replace(containerViewId, fragment, tag);
    }

    /** The second flag is the one a plain commit() passes inside androidx; it changes nothing here. */
    public int commitInternal(boolean allowStateLoss, boolean commitFlag) {
        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
