// Stand-in for the Code Scanner library (com.budiyev.android.codescanner), written for
// this app: the view that would show the camera preview. There is no camera here, so it
// is a plain FrameLayout that can be placed in a layout XML and clicked.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) {
        super(context);
    }

    /**
     * Scanner attributes in the layout are ignored here.
     */
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
