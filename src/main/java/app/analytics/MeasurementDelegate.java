/*
 * Adapts a zzdn object to the zzkk interface by forwarding every zzkk method to the delegate
 * method with the same name and arguments, returning its result unchanged. No checks, conversion
 * or state are added, so behaviour on null or invalid arguments is whatever the delegate does. The
 * only state is the delegate reference set in the constructor.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzkk {

    /**
     * Receives every call; being final, one instance stays bound to one delegate. A null delegate
     * is not rejected here and only surfaces as a NullPointerException on the first method call.
     */
    public final zzdn delegate;

    public MeasurementDelegate(zzdn delegate) {
        this.delegate = delegate;
    }

    /**
     * The overloads share the names zza, zzb and zzc and differ only in parameter lists; each one
     * reaches the delegate overload with the identical signature, so changing a parameter type or
     * count here changes which delegate method is hit.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final int zza(String name) {
        return delegate.zza(name);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final long zza() {
        return delegate.zza();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final Object zza(int i) {
        return delegate.zza(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final List zza(String origin, String name) {
        return delegate.zza(origin, name);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final Map zza(String origin, String name, boolean includeInternal) {
        return delegate.zza(origin, name, includeInternal);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(String origin, String name, Bundle bundle) {
        delegate.zza(origin, name, bundle);
    }

    /**
     * Differs from the three-argument overload only by the extra long, which is passed through
     * exactly as given.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(String origin, String name, Bundle bundle, long timestamp) {
        delegate.zza(origin, name, bundle, timestamp);
    }

    /**
     * zza and zzb both take a zziu; which name the caller uses decides which delegate method
     * receives the listener.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(zziu listener) {
        delegate.zza(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(zziv interceptor) {
        delegate.zza(interceptor);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzb(String name) {
        delegate.zzb(name);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzb(String origin, String name, Bundle bundle) {
        delegate.zzb(origin, name, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzb(zziu listener) {
        delegate.zzb(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzc(String name) {
        delegate.zzc(name);
    }

    /**
     * The four String getters, zzf through zzi, cache nothing, so each call asks the delegate
     * again.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzf() {
        return delegate.zzf();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzg() {
        return delegate.zzg();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzh() {
        return delegate.zzh();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzi() {
        return delegate.zzi();
    }
}
