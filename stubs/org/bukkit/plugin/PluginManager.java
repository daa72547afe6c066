package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Stand-in for the Bukkit server API (not a Minecraft server): hands each event to the @EventHandler methods that take it. */
public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Object[] { plugin, listener, method });
	}

	/**
	 * Matching handlers run in registration order; unlike Bukkit, no priority orders them and none
	 * can skip cancelled events.
	 */
	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<>(handlers))
			if (((Method) handler[2]).getParameterTypes()[0].isInstance(event))
				try {
					((Method) handler[2]).invoke(handler[1], event);
				} catch (InvocationTargetException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler[1].getClass().getName());
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
		handlers.removeIf(handler -> handler[0] == plugin);
	}
}
