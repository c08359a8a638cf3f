/*
 * Keeps the given registration value provider and an entries map that starts empty; both fields
 * are final, but the map itself can still be changed.
 */
package registry;

import android.content.Context;

import inject.ValueProvider;

import java.util.HashMap;

public final class ComponentRegistry {
  public final HashMap entries = new HashMap<>();
  public final ValueProvider onRegistration;

  // The context is accepted but not kept.
  public ComponentRegistry(
      Context context, ValueProvider onRegistration) {
    this.onRegistration = onRegistration;
  }
}
