package app.storage.event;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface EventLogger {

  ClientMetrics getCounters();

  /**
   * Records a count of events dropped for the given reason from the given log source.
   */
  void recordLogEventDropped(
          long eventsDroppedCount, LogEventDropped.Reason reason, String logSource);

  void reset();
}
