/*
 * Dagger members injector that sets the lazyApi field of a JedAIApiWrapperThreadSafe to a Lazy
 * JedAIEngine.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiWrapperMembersInjector implements MembersInjector {
    private Provider<JedAIEngine> lazyProvider;

    public ApiWrapperMembersInjector(Provider<JedAIEngine> lazyProvider) {
        this.lazyProvider = lazyProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        ((JedAIApiWrapperThreadSafe) obj).lazyApi = DoubleCheck.lazy(lazyProvider);
    }

    public static void injectLazy(JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe, Lazy<JedAIEngine> lazy) {
        jedAIApiWrapperThreadSafe.lazyApi = lazy;
    }
}
