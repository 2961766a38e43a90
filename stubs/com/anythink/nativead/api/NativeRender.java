package com.anythink.nativead.api;

import android.view.View;

/** The native ad renderer of the TopOn stand-in: the host builds the ad's view from its title. */
public interface NativeRender {
    View createView(String title);
}
