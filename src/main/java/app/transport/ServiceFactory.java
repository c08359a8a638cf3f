/*
 * Builds one of two services on each get() call, chosen by kind: kind 0 builds a MenuLoader, and
 * any other kind builds an EventStoreScheduler. Each call reads all four providers again and
 * builds a new instance, so nothing is cached. get() casts provider results by position, so
 * callers must pass the providers in the order the chosen branch expects.
 */
package app.transport;

import android.content.Context;

import app.menu.loader.EventStore;
import app.menu.loader.EventStoreScheduler;
import app.menu.loader.MenuLoader;
import app.menu.loader.MenuLoaderConfig;

import app.storage.Clock;

import app.scheduling.WorkScheduler;

import app.config.ThreadConfig;

import java.util.concurrent.Executor;

import inject.ValueProvider;

import app.factory.ServiceSupplier;

public final class ServiceFactory implements ServiceSupplier {

    /**
     * Selects the service to build: 0 gives a MenuLoader, and any other value gives an
     * EventStoreScheduler.
     */
    public final int kind;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ValueProvider thirdProvider;
    public final ValueProvider fourthProvider;

    public ServiceFactory(ValueProvider first, ValueProvider second, ServiceSupplier third, ValueProvider fourth, int kind) {
        this.kind = kind;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // For kind 0, the providers must supply a Context, Clock, MenuLoaderConfig and
                // ThreadConfig, in that order.
                Context context = (Context) this.firstProvider.get();
                Clock clock = (Clock) this.secondProvider.get();
                MenuLoaderConfig config = (MenuLoaderConfig) this.thirdProvider.get();
                // Resolved, but not passed on to the loader.
                ThreadConfig threadConfig = (ThreadConfig) this.fourthProvider.get();
                return new MenuLoader(context, clock, config);
            }
            default:
                // The providers must supply an Executor, Clock, EventStore and WorkScheduler, in
                // that order.
                return new EventStoreScheduler((Executor) this.firstProvider.get(), (Clock) this.secondProvider.get(), (EventStore) this.thirdProvider.get(), (WorkScheduler) this.fourthProvider.get());
        }
    }
}
