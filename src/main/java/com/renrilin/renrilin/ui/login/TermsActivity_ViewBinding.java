/*
 * Attaches TermsActivity's WebView and title label and sends back-row taps to its onClick. unbind
 * nulls both fields, removes the listener and throws if called twice.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the WebView and title to TermsActivity and routes the back tap to its onClick.
 */
public class TermsActivity_ViewBinding implements Unbinder {
    private TermsActivity target;

    private View llBackView;

    public TermsActivity_ViewBinding(TermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TermsActivity_ViewBinding(final TermsActivity target, View source) {
        this.target = target;

        View view;
        // The layout id is webView while the activity field is webview; the description string
        // carries the field name, so a failed lookup reports the field.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // Kept so unbind can remove the listener, since the activity has no field for the back
        // row.
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TermsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.txt_title = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
