// Stand-in for Forge's event bus (not the real Forge): finds @SubscribeEvent methods by their event's type and calls them.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class IEventBus {
	private record Listener(Class<?> eventType, Type generic, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final Map<Object, List<Listener>> registered = new IdentityHashMap<>();

	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> clazz = statics ? (Class<?>) target : target.getClass();
		for (Method m : clazz.getDeclaredMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1
					|| Modifier.isStatic(m.getModifiers()) != statics)
				continue;
			m.setAccessible(true);
			Type param = m.getGenericParameterTypes()[0];
			Type generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
			Object receiver = statics ? null : target;
			Listener listener = new Listener(m.getParameterTypes()[0], generic, e -> {
				try {
					m.invoke(receiver, e);
				} catch (ReflectiveOperationException ex) {
					throw new RuntimeException("Listener " + m + " failed", ex.getCause() != null ? ex.getCause() : ex);
				}
			});
			listeners.add(listener);
			registered.computeIfAbsent(target, k -> new ArrayList<>()).add(listener);
		}
	}

	/** Removes the listeners that register(target) added. */
	public void unregister(Object target) {
		List<Listener> removed = registered.remove(target);
		if (removed != null)
			listeners.removeAll(removed);
	}

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener(eventType, null, e -> consumer.accept((T) e)));
	}

	/**
	 * Always false here, since Event.isCanceled is fixed to false; Forge returns whether a handler
	 * cancelled the event.
	 */
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!l.eventType.isInstance(event) || (event.isCanceled()))
				continue;
			if (l.generic != null && event instanceof GenericEvent && !raw(l.generic).equals(((GenericEvent<?>) event).getGenericType()))
				continue;
			l.call.accept(event);
		}
		return event.isCanceled();
	}

	private static Type raw(Type t) {
		return t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t;
	}
}
