package app.storage.event;

import metrics.Counters;
import metrics.StatusReport;

public interface EventLogger {

  Counters getCounters();

  /**
   * Records the latest attempt: its time, its status and a message.
   */
  void logStatus(
          long lastAttemptTime, StatusReport.Status lastAttemptStatus, String message);

  void reset();
}
