package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the material of a self-rendered native ad, fixed
 * texts and a plain coloured 1024x600 media view.
 */
public class ATNativeMaterial {
    public String getTitle() {
        return "Sample ad";
    }

    public String getDescriptionText() {
        return "A stand-in native ad.";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "Ad";
    }

    public int getMainImageWidth() {
        return 1024;
    }

    public int getMainImageHeight() {
        return 600;
    }

    /** args[0] is the parent the media view goes into. */
    public View getAdMediaView(Object... args) {
        View view = new View(((View) args[0]).getContext());
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
