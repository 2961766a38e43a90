/*
 * Renders a native ad from its title alone: createView makes a centred black-on-white text view
 * and records it, and getClickView later gives the ad those recorded views to bind its clicks to.
 */
package com.synonex.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.NativeRender;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native ad's view in code: its title on a plain background. The title is the view
 * that takes the ad's clicks.
 */
public class NativeDemoRender implements NativeRender {
    private final Context context;
    /**
     * Every view createView has made; getClickView returns this same list, not a copy.
     */
    private final List<View> clickViews = new ArrayList<>();

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(String title) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        clickViews.add(titleView);
        return titleView;
    }

    public List<View> getClickView() {
        return clickViews;
    }
}
