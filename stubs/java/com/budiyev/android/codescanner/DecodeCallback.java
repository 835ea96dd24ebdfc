// Stand-in for the Code Scanner library (com.budiyev.android.codescanner), written for
// this app: called by CodeScanner with the zxing Result of a decoded frame.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
