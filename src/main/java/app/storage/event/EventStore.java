/*
 * Declares a closable store of persisted events keyed by TransportContext, with per-context
 * next-call times and records of sent or failed events.
 */
package app.storage.event;

import java.io.Closeable;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public interface EventStore extends Closeable {
  PersistedEvent persist(TransportContext context, EventInternal event);

  /**
   * Raw Iterable types here leave element types unchecked at compile time.
   */
  Iterable loadContexts();

  boolean hasPendingEvents(TransportContext context);

  long getNextCallTime(TransportContext context);

  void recordSent(Iterable events);

  void recordFailure(Iterable events);

  void setNextCallTime(TransportContext context, long nextCallTime);

  int cleanUp();

   Iterable getEvents(TransportContext context);


}
