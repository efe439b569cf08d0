/*
 * Routes one Function1 callback to one of eight HomeFragment handlers, chosen by the branch number
 * fixed at construction. The argument is cast to the type that handler expects, so a branch paired
 * with the wrong argument type throws ClassCastException. Each handler receives the stored
 * fragment first, and its return value is passed back unchanged.
 */
package com.ixrenex.labible.module.home.view;

import android.view.View;

import com.ixrenex.labible.module.home.data.PrayState;
import com.ixrenex.labible.module.home.data.PrayUIData;
import com.ixrenex.labible.module.home.data.ReadState;

import kotlin.jvm.functions.Function1;

public final class HomeFragmentAction
implements Function1 {
    public final int branch;
    public final HomeFragment fragment;

    public HomeFragmentAction(HomeFragment homeFragment, int n) {
        this.branch = n;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Branch 0 falls through its empty case to the final return. Any value other than 0 to 6,
        // negative ones included, goes to the quiz click handler.
        switch (this.branch) {
            default: {
                return HomeFragment.onQuizClick(this.fragment, (View)object);
            }
            case 6: {
                return HomeFragment.onBibleClick(this.fragment, (View)object);
            }
            case 5: {
                return HomeFragment.onDevotionClick(this.fragment, (View)object);
            }
            case 4: {
                return HomeFragment.onBackgroundResChanged(this.fragment, (Integer)object);
            }
            case 3: {
                return HomeFragment.onQuizStateChanged(this.fragment, (ReadState)object);
            }
            case 2: {
                return HomeFragment.onReadStateChanged(this.fragment, (ReadState)object);
            }
            case 1: {
                return HomeFragment.onPrayStateChanged(this.fragment, (PrayState)object);
            }
            case 0: 
        }
        return HomeFragment.onPrayUIDataChanged(this.fragment, (PrayUIData)object);
    }
}
