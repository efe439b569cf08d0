/*
 * Routes a single Function1 to one of eight MineFragment handlers by branch. Branch 0 reacts to a
 * changed Integer prayer count and branch 1 to a changed String study duration. Branches 2 to 6,
 * and every other value, handle clicks and receive the clicked View. Each call passes the stored
 * fragment first and returns the handler's result.
 */
package com.ixrenex.labible.module.mine.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class MineFragmentCallback
implements Function1 {
    public final int branch;
    public final MineFragment fragment;

    public MineFragmentCallback(MineFragment mineFragment, int n) {
        this.branch = n;
        this.fragment = mineFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Any branch outside 0 to 6 lands on the permission click handler.
        switch (this.branch) {
            default: {
                return MineFragment.onPermissionClick(this.fragment, (View)object);
            }
            case 6: {
                return MineFragment.onSettingsClick(this.fragment, (View)object);
            }
            case 5: {
                return MineFragment.onBookmarksClick(this.fragment, (View)object);
            }
            case 4: {
                return MineFragment.onNotesClick(this.fragment, (View)object);
            }
            case 3: {
                return MineFragment.onSwitchTabClick(this.fragment, (View)object);
            }
            case 2: {
                return MineFragment.onPrayerClick(this.fragment, (View)object);
            }
            case 1: {
                return MineFragment.onStudyDurationChanged(this.fragment, (String)object);
            }
            case 0: 
        }
        return MineFragment.onPrayCountChanged(this.fragment, (Integer)object);
    }
}
