/*
 * Runnable that calls one of two static CommonAdapter item-select methods with the adapter and
 * item position captured at construction, so both are fixed when the runnable is built rather than
 * when it runs.
 */
package com.ixrenex.labible.module.directory.view;

public final class CommonAdapterRunnable implements Runnable {

    // Selects which of the shared runnable bodies this instance runs
    public final int index;

    public final CommonAdapter adapter;

    public final int position;

    public CommonAdapterRunnable(CommonAdapter adapter, int position, int index) {
        this.index = index;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        // Index 0 calls invokeItemSelect; any other value calls invokeItemSelectAlt.
        switch (index) {
            case 0:
                CommonAdapter.invokeItemSelect(adapter, position);
                break;
            default:
                CommonAdapter.invokeItemSelectAlt(adapter, position);
                break;
        }
    }
}
