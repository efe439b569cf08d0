/*
 * Maps backend names to TransportBackend instances. get returns a cached instance if one exists.
 * Otherwise it asks a BackendFactoryProvider for that name's factory, builds the backend from a
 * CreationContext made from the shared CreationParams plus the name, and caches the result.
 * Because get is synchronized, concurrent callers asking for the same name receive one instance.
 */
package app.transport;

import backends.BackendFactoryProvider;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistryImpl implements BackendRegistry {

    public final BackendFactoryProvider backendProvider;
    /**
     * Cache keyed by backend name. Entries are never removed, so a backend lives as long as the
     * registry. Names without a factory are never cached and are looked up again on every call.
     */
    public final HashMap backends;
    public final CreationParams creationParams;

    public BackendRegistryImpl(Context context, CreationParams creationParams) {
        BackendFactoryProvider backendProvider = new BackendFactoryProvider(context);
        this.backends = new HashMap();
        this.backendProvider = backendProvider;
        this.creationParams = creationParams;
    }

    // Returns the cached backend for the name, or creates and caches it from its factory
    @Override
    public final synchronized TransportBackend get(String backendName) {
        if (this.backends.containsKey(backendName)) {
            return (TransportBackend) this.backends.get(backendName);
        }
        BackendFactory factory = this.backendProvider.getFactory(backendName);
        // A null result means no factory exists for the name; nothing is thrown.
        if (factory == null) {
            return null;
        }
        CreationParams creationParams = this.creationParams;
        // If create throws, nothing has been cached yet, so the next call for that name tries
        // again.
        TransportBackend backend = factory.create(CreationContext.create(creationParams.context, creationParams.uptimeClock, creationParams.wallClock, backendName));
        this.backends.put(backendName, backend);
        return backend;
    }
}
