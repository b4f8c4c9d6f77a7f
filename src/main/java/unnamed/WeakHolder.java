/*
 * Holds its owner only through a weak reference, alongside a mutable generation number and a
 * cancelled flag that starts false.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder {
    public boolean cancelled;
    public int generation;
    public final WeakReference ownerRef;

    public WeakHolder(int generation, OwnerCallback owner) {
        this.ownerRef = new WeakReference(owner);
        this.generation = generation;
    }
}
