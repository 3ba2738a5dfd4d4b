// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit), which is not served here.
// Used only in the ads_loader_dialogue layout; a plain indeterminate ProgressBar shows a running
// progress indicator in its place.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Ignores SpinKit_Style and SpinKit_Color, which SpinKit reads.
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
