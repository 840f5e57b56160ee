// Stand-in for a store's billing service, which is not rebuilt here. The purchase check stays in
// force: purchase() always answers unpaid (null).
// TEST HOOK: only test code may set testPaid to true (and must set it back to false after the
// test); purchase() then answers paid with TEST_PURCHASE_TOKEN. App code never sets it.
package com.renrilin.billing;

import android.app.Activity;

public final class Billing {

    public static final String TEST_PURCHASE_TOKEN = "test-purchase-token";

    /** Tests only: true makes purchase() answer paid. */
    public static boolean testPaid = false;

    private Billing() {
    }

    /** Buys the subscription: the paid purchase's token, or null when it was not paid. */
    public static String purchase(Activity activity) {
        return testPaid ? TEST_PURCHASE_TOKEN : null;
    }
}
