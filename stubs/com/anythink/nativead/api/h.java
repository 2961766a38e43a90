package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import d.a.c.b.a_2;

import java.util.List;

/** Stand-in of TopOn's loaded native ad (shrunk name), drawn by the host's NativeRender. */
public class h {
    private final a_2 info;
    private final String title;
    private e_2 events;
    private c_2 closeListener;

    h(String unit, String title) {
        this.info = new a_2(unit);
        this.title = title;
    }

    public void a(e_2 listener) {
        events = listener;
    }

    public void a(c_2 listener) {
        closeListener = listener;
    }

    /** Renders the ad into the view; that counts as its impression. */
    public void a(ATNativeAdView view, NativeRender render) {
        view.addView(render.createView(title), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        events.onAdImpressed(view, info);
    }

    /** Binds the click views, and adds the close button (top right unless closeParams say where). */
    public void a(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> events.onAdClicked(view, info));
        }
        Button close = new Button(view.getContext());
        close.setText("Close");
        close.setOnClickListener(v -> closeListener.onAdCloseButtonClick(view, info));
        view.addView(close, closeParams != null ? closeParams
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
