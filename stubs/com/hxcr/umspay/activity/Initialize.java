/*
 * Stand-in for the UMS pay plugin's screen (a payment service, not rebuilt): it takes the order
 * ("xml") and closes unpaid (RESULT_CANCELED).
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
