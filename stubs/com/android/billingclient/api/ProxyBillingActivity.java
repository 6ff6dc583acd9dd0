// Stand-in for Play Billing 4.0 (com.android.billingclient:billing), not served here.
// The library's purchase-screen activity. No store stands behind the stand-in, so it finishes at once,
// cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
