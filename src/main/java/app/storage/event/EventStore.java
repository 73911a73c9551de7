package app.storage.event;

import java.io.Closeable;

import transport.Event;
import transport.EventContext;

/**
 * Close the store when done, for example with try-with-resources. The Iterables are raw, so
 * callers must cast elements.
 */
public interface EventStore extends Closeable {
  StoredEvent persist(EventContext context, Event event);

  Iterable loadContexts();

  boolean hasPendingEvents(EventContext context);

  long getNextCallTime(EventContext context);

  void recordSent(Iterable events);

  void recordFailure(Iterable events);

  void setNextCallTime(EventContext context, long nextCallTime);

  int cleanUp();

   Iterable getEvents(EventContext context);


}
