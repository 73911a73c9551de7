package app.storage.event;

import android.content.Context;

/** Provides the strings that the event store's factories hand on. */
final class ContextModule {
  private ContextModule() {
  }

  /** The app's package name. */
  static String packageName(Context context) {
    return context.getPackageName();
  }
}
