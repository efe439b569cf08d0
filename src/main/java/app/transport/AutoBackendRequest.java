/*
 * Value class for a BackendRequest that holds an event Iterable and an extras byte array and
 * derives equality, hashing and text from both. equals accepts any BackendRequest: it compares
 * events with their own equals and extras by content. It reads the other object's field directly
 * when it is also this class and uses getExtras otherwise.
 */
package app.transport;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;

import java.util.Arrays;

public final class AutoBackendRequest extends BackendRequest {

    public final Iterable<EventInternal> events;
    public final byte[] extras;

    /**
     * The constructor takes extras first and events second, the reverse of the field order. The
     * array is stored as given, so later changes the caller makes to it show through in this
     * object.
     */
    public AutoBackendRequest(byte[] extras, Iterable events) {
        this.events = events;
        this.extras = extras;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendRequest) {
            BackendRequest backendRequest = (BackendRequest) obj;
            // Arrays.equals treats two null arrays as equal and compares non-null arrays element
            // by element.
            if (this.events.equals(backendRequest.getEvents())) {
                byte[] extras = backendRequest instanceof AutoBackendRequest ? ((AutoBackendRequest) backendRequest).extras : backendRequest.getExtras();
                return Arrays.equals(this.extras, extras);
            }
        }
        return false;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final Iterable getEvents() {
        return this.events;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final int hashCode() {
        // Combines the events hash and the content hash of extras using XOR and a constant
        // multiplier, over the same fields equals uses, so equal requests hash alike. A null
        // extras array contributes 0.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override // com.google.android.datatransport.runtime.backends.BackendRequest
    public final String toString() {
        Iterable iterable = this.events;
        // Arrays.toString prints extras as a list of signed byte values, or as null when the array
        // is absent.
        return "BackendRequest{events=" + iterable + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
