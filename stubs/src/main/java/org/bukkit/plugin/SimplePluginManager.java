// Stand-in for Bukkit's SimplePluginManager: calls each public @EventHandler method of the
// registered listeners whose parameter takes the event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> methods = new ArrayList<>();

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				listeners.add(listener);
				methods.add(method);
			}
		}
	}

	/** An exception thrown by a listener is printed, and the other listeners still run. */
	public void callEvent(Event event) {
		for (int i = 0; i < methods.size(); i++) {
			Method method = methods.get(i);
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(listeners.get(i), event);
			} catch (InvocationTargetException error) {
				System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + method);
				error.getCause().printStackTrace();
			} catch (IllegalAccessException error) {
				error.printStackTrace();
			}
		}
	}
}
