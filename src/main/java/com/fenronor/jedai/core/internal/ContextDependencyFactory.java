/*
 * Dagger factory that produces an InstallIdStore by passing the injected Context and
 * PreferenceStore to ReportingModule.provideStore. A null result is rejected with a message built
 * at run time. The static counters are shared by every instance and are updated on each create and
 * get call. Their only use is to choose branches by whether a value is odd or even.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextDependencyFactory implements Factory {
  private static int instanceCount;
  private static long seedValue = 3190269504309600354L;
  private static int nextCounter = 1;
  private final ReportingModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PreferenceStore> dependencyProvider;

  private ContextDependencyFactory(ReportingModule module, Provider<Context> contextProvider, Provider<PreferenceStore> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * step is instanceCount plus 105, and an odd step returns at once: for example, instanceCount 0
   * gives 105, which is odd, so the instance is returned.
   */
  public static ContextDependencyFactory create(ReportingModule module, Provider<Context> contextProvider, Provider<PreferenceStore> dependencyProvider) {
    ContextDependencyFactory instance = new ContextDependencyFactory(module, contextProvider, dependencyProvider);
    int step = instanceCount + 105;
    nextCounter = step % 128;
    if (step % 2 != 0) {
      return instance;
    }
    // dereferences null on purpose and throws a NullPointerException
    ((ContextDependencyFactory) null).superHashCode();
    return instance;
  }

  @Override
  public final Object get() {
    // Each get call asks the module again and reads both providers at that moment.
    InstallIdStore result = this.module.provideStore(this.contextProvider.get(), this.dependencyProvider.get());
    char[] buffer = CharShuffle.shuffle(seedValue, ("").toCharArray());
    long seed = seedValue;
    // The XOR loop starts at index 4, and the String built below skips those first four chars, so
    // they serve only as key material.
    for (int i = 4; i < buffer.length; i++) {
      buffer[i] = (char) (buffer[i] ^ buffer[i % 4] ^ (i - 4) * seed);
      int step = nextCounter + 33;
      instanceCount = step % 128;
    }
    // checkNotNull throws a NullPointerException with that message when the module returned null;
    // otherwise it returns the same store.
    InstallIdStore checked = Preconditions.checkNotNull(result, new String(buffer, 4, buffer.length - 4).intern());
    int step = nextCounter + 51;
    instanceCount = step % 128;
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    return checked;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
