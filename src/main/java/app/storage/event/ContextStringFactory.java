package app.storage.event;

import android.content.Context;

import b4.b_2;
import b4.d_2;
import k9.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextStringFactory implements b_2 {
  private final a_2 contextProvider;

  public ContextStringFactory(a_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The provider's value is cast to Context, so a value of any other type throws
    // ClassCastException here.
    return provideString((Context) contextProvider.get());
  }

  public static ContextStringFactory create(a_2 contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  // This is static, so a caller holding a Context can get the string without building the factory.
  public static String provideString(Context context) {
    return (String) d_2.c(ContextModule.contextString(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
