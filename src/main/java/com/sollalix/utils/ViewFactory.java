/*
 * Provides a lazily created singleton that builds a simple empty-state view, a centered message
 * with an icon above it. The view is inflated from the activity that AppActivitysManager reports
 * as current.
 */
package com.sollalix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sollalix.R;
import com.elratro.application.AppActivitysManager;

public class ViewFactory {

    private ViewFactory() {
    };

    private static ViewFactory instance;

    /**
     * The null check is done twice, outside and inside the lock, so the lock is taken only while
     * the instance is still missing.
     */
    public static ViewFactory getInstance() {
        if (instance == null) {
            synchronized (ViewFactory.class) {
                if (instance == null) {
                    instance = new ViewFactory();
                }
            }
        }
        return instance;
    }

    @SuppressLint("InflateParams")
    public View createErrorSimpleTextView(String text) {
        Activity context = AppActivitysManager.getAppManager().currentActivity();
        // Inflating with a null parent means the layout params of the layout's root are not
        // applied until the caller adds the view to a parent.
        View root = context.getLayoutInflater().inflate(R.layout.empty_single_text, null);
        TextView tv = (TextView) root.findViewById(R.id.empty_single_text_text);
        // The drawable goes in the top slot, so the icon appears above the text.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.stym_wdst_icon_kong, 0, 0);
        tv.setText(text);
        return root;
    }
}
