// Stand-in for Firebase's event bus: the host publishes events to the handlers subscribed to
// their type.
package com.google.firebase.a;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Keeps a handler list per event class; subscribing wraps each handler so that every event passes
 * through the subscriber's executor. Publishing routes by the event's a field, and an event of a
 * type with no subscribers is silently dropped.
 */
public final class EventBus implements d {
  private final Map<Class<?>, List<Consumer<a<?>>>> handlers = new ConcurrentHashMap<>();

  @Override
  @SuppressWarnings("unchecked")
  public <T> void a(Class<T> type, Executor executor, b<T> handler) {
    handlers
        .computeIfAbsent(type, key -> new CopyOnWriteArrayList<>())
        .add(event -> executor.execute(() -> handler.a((a<T>) event)));
  }

  public void publish(a<?> event) {
    for (Consumer<a<?>> handler : handlers.getOrDefault(event.a, List.of())) {
      handler.accept(event);
    }
  }
}
