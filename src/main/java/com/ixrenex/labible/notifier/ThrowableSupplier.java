/*
 * Wraps a Throwable as a Function0 so it can be passed where a supplier is expected. invoke
 * returns the stored reference, null included.
 */
package com.ixrenex.labible.notifier;

import kotlin.jvm.functions.Function0;

public final class ThrowableSupplier implements Function0 {
    public final Throwable throwable;

    public ThrowableSupplier(Throwable th) {
        this.throwable = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.throwable;
    }
}
