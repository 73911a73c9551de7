/*
 * Supplies a package-name String through a dagger Factory, pulling a Context from the injected
 * provider on each get() call.
 */
package app.storage.event;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextStringFactory implements Factory {
  private final Provider contextProvider;

  public ContextStringFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The raw provider's result is cast, so a non-Context value throws ClassCastException.
    return packageName((Context) contextProvider.get());
  }

  public static ContextStringFactory create(Provider contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  public static String packageName(Context context) {
    // A null result throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(ContextModule.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
