/*
 * Sets the activityMonitor field of a TransitionBroadcastReceiver to a TransitionHandler.
 * injectMembers fetches a value from the provider on each call, while injectReceiverField assigns
 * one the caller already holds.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.service.TransitionBroadcastReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for {@link TransitionBroadcastReceiver}.
 */
public final class TransitionReceiverInjector
        implements
            MembersInjector
{

    private Provider<TransitionHandler> injectedProvider;

    public TransitionReceiverInjector(Provider<TransitionHandler> injectedProvider)
    {
        this.injectedProvider = injectedProvider;
    }

    /**
     * The argument is cast without a check, so any object that is not a
     * TransitionBroadcastReceiver fails with a ClassCastException.
     */
    @Override
    public final void injectMembers(Object obj)
    {
        ((TransitionBroadcastReceiver) obj).activityMonitor = injectedProvider.get();
    }

    public static void injectReceiverField(TransitionBroadcastReceiver receiver,
            TransitionHandler activityMonitor)
    {
        receiver.activityMonitor = activityMonitor;
    }
}
