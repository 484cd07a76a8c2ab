/*
 * Builds one of several objects from a source provider, with kind choosing which one. Kinds 1, 3,
 * 5 and the default cast source to ContextProvider. Kinds 2 and 4 cast the result of
 * source.create() to SharedState. Kind 0 wraps source in a LazyReference without calling create.
 */
package app.zip;

import app.inject.ContextComponent;
import app.inject.InstanceProvider;
import app.inject.LazyReference;
import app.support.ContextFactory;

public final class SwitchSupplier implements InstanceProvider {
    public final int kind;
    public final InstanceProvider source;

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return new LazyClient(LazyReference.of(source));
            case 1:
                return new ConfigUpdater(((ContextProvider) source).getContext());
            case 2:
                return new SharedStateClient((SharedState) source.create());
            case 3:
                return new ContextService(((ContextProvider) source).getContext());
            case 4:
                return new SharedStateMonitor((SharedState) source.create());
            case 5:
                return new ContextComponent(((ContextProvider) source).getContext());
            default:
                // Every kind other than 0 to 5, negatives included, ends up here.
                return ContextFactory.create(((ContextProvider) source).getContext());
        }
    }

    public SwitchSupplier(InstanceProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }
}
