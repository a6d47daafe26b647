// Stand-in for the billing library (com.anjlab.android.iab.v3), whose store billing service no host here has:
// only the members that the activities call. It connects as a real connection would, posted to the main
// thread, and answers unpaid. Only tests may mark a product paid, in the preferences file PAID_RECORD;
// no app code writes it, and no licence key is checked or made.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class BillingProcessor {
    public static final String PAID_RECORD = "billing_stand_in_paid";
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final SharedPreferences paid;
    private final IBillingHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public BillingProcessor(Context context, String licenseKey, String merchantId, final IBillingHandler handler) {
        this.paid = context.getSharedPreferences(PAID_RECORD, Context.MODE_PRIVATE);
        this.handler = handler;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingInitialized();
            }
        });
    }

    public boolean isPurchased(String productId) {
        return paid.getBoolean(productId, false);
    }

    // No payment can be made here: unless a test marked the product paid, the purchase is cancelled.
    public boolean purchase(Activity activity, String productId) {
        if (isPurchased(productId))
            handler.onProductPurchased(productId, new PurchaseInfo());
        else
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        return true;
    }

    public void release() {
        // Only drops the pending onBillingInitialized post; the library's release also ends its
        // connection to the store's billing service.
        mainThread.removeCallbacksAndMessages(null);
    }
}
