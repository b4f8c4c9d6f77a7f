/*
 * Bridges menu item clicks to a handler in one of two modes fixed at construction. Mode 0 calls a
 * reflected Method on a target object; mode 1 wraps the item with a MenuWrapper and hands it to
 * another click listener, so the two untyped fields hold different things per mode.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
    /**
     * Parameter list of one MenuItem, matching the single argument mode 0 passes to the reflected
     * method.
     */
    public static final Class[] MENU_ITEM_PARAM_TYPES = {MenuItem.class};
    public Object targetOrListener;
    public final byte mode;
    public Object methodOrWrapper;

    public MenuItemClickAdapter(MenuWrapper wrapper, MenuItem.OnMenuItemClickListener listener) {
        this.mode = (byte) 1;
        this.methodOrWrapper = wrapper;
        this.targetOrListener = listener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean booleanValue;
        switch (this.mode) {
            case 0:
                // Reflective call of the handler method on its target object
                Object obj = this.targetOrListener;
                Method method = (Method) this.methodOrWrapper;
                try {
                    // Only a primitive boolean return is passed back; any other return type, boxed
                    // Boolean included, counts as handled and yields true.
                    if (method.getReturnType() == Boolean.TYPE) {
                        booleanValue = ((Boolean) method.invoke(obj, menuItem)).booleanValue();
                    } else {
                        method.invoke(obj, menuItem);
                        booleanValue = true;
                    }
                    return booleanValue;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            default:
                return ((MenuItem.OnMenuItemClickListener) this.targetOrListener).onMenuItemClick(((MenuWrapper) this.methodOrWrapper).wrapMenuItem(menuItem));
        }
    }

    /**
     * Mode 0 with target and method still null; both must be set before a click, or the null
     * Method fails inside the try and surfaces as a RuntimeException.
     */
    public MenuItemClickAdapter() {
        this.mode = (byte) 0;
    }
}
