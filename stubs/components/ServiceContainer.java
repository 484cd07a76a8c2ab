// Stand-in for Firebase components' ComponentContainer (under a name the served library lacks); SdkUtils implements get/getAll through findProvider/getProviderSet.
package components;

import java.util.Set;

import injection.ProviderHolder;

public interface ServiceContainer {
    Object get(Class type);

    Set getAll(Class type);

    ProviderHolder findProvider(Class type);

    ProviderHolder getProviderSet(Class type);
}
