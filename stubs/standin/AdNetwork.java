package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in ad server behind the stand-ins of the ad networks' SDKs in stubs/ (AppLovin MAX,
 * TopOn): no ad network is reached. The host side (example, tests) says which units are served
 * and the title of each one's ad; a unit that is not served answers no fill. Each stand-in ad
 * extends this class.
 */
public class AdNetwork {
    private static final Map<String, String> served = new HashMap<>();
    protected final String unit;
    /** The loaded ad's title; null while no ad is loaded. */
    protected String title;
    /** Set once the ad is released: answers that come after it are dropped. */
    protected boolean released;

    protected AdNetwork(String unit) {
        this.unit = unit;
    }

    /** Serves the unit with an ad of this title; a null title stops serving it. */
    public static void serve(String unit, String title) {
        served.put(unit, title);
    }

    /** Asks the server for the unit's ad. It answers later, on the main thread. */
    protected void request(Runnable loaded, Consumer<String> failed) {
        // This stub answers on the main looper's next turn with no network access, whereas the ad
        // SDKs fetch their ads remotely.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released) {
                return;
            }
            title = served.get(unit);
            if (title != null) {
                loaded.run();
            } else {
                failed.accept("no fill for unit " + unit);
            }
        });
    }

    /**
     * Shows the loaded ad filling the container: its title (a tap is a click) and a button that
     * takes the ad away. The ad is used up. Returns false, showing nothing, when none is loaded.
     */
    protected boolean show(ViewGroup container, String button, Runnable clicked, Runnable pressed) {
        if (title == null) {
            return false;
        }
        Context context = container.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.BLACK);
        text.setOnClickListener(v -> clicked.run());
        Button press = new Button(context);
        press.setText(button);
        press.setOnClickListener(v -> {
            container.removeView(view);
            pressed.run();
        });
        view.addView(text);
        view.addView(press);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title = null;
        return true;
    }
}
