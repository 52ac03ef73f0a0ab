// Small working replacement for the status-bar tint helper: a view as high as the window's top inset (the status
// bar under the translucent flag) at the top of the decor view, shown while tinting is enabled, in the tint colour.
package com.statusbar.tint;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class StatusBarTint {
    private final View tintView;

    public StatusBarTint(Activity activity) {
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        tintView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                view.getLayoutParams().height = insets.getSystemWindowInsetTop();
                view.requestLayout();
                return insets;
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(tintView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
