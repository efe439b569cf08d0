package com.anythink.nativead.api;

import android.view.View;

import java.util.List;

/** Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the views of a self-rendered ad that take clicks. */
public class ATNativePrepareExInfo {
    private List<View> clickViewList;
    private View ctaView;

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }
}
