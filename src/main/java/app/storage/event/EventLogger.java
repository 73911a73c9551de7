package app.storage.event;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface EventLogger {

  ClientMetrics getCounters();

  /**
   * Records the latest attempt: its time, its status and a message.
   */
  void logStatus(
          long lastAttemptTime, LogEventDropped.Reason lastAttemptStatus, String message);

  void reset();
}
