// Stand-in for the QR scanner screen (a camera device, not served here): it scans nothing and returns cancelled.
package com.ayundi.qrzxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class ScanQRActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
