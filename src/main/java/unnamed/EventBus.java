package unnamed;

import com.squareup.otto.Bus;

/**
 * The app's event bus as the module provides it: an Otto bus.
 */
public class EventBus extends Bus {
}
