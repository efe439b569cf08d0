/*
 * Wraps three static DirectoryItemFragment handlers as a Kotlin one-argument function that takes a
 * Kotlin Pair. invoke forwards the captured fragment and the argument to the handler chosen by
 * index and returns its result.
 */
package com.ixrenex.labible.module.directory.view;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DirectoryItemPairFunction implements Function1 {

    // Selects which of the shared lambda bodies this instance runs
    public final int index;

    public final DirectoryItemFragment fragment;

    public DirectoryItemPairFunction(DirectoryItemFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        // Any index past 1, or below 0, uses onPairLoaded. A non-Pair argument fails the cast with
        // ClassCastException, while null passes the cast unchanged.
        switch (index) {
            case 0:
                return DirectoryItemFragment.onPairChanged(fragment, (Pair) p);
            case 1:
                return DirectoryItemFragment.onPairSelected(fragment, (Pair) p);
            default:
                return DirectoryItemFragment.onPairLoaded(fragment, (Pair) p);
        }
    }
}
