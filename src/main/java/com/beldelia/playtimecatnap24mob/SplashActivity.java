package com.beldelia.playtimecatnap24mob;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.beldelia.playtimecatnap24mob.ads.UnityHelpAds;
import com.beldelia.playtimecatnap24mob.inapp.Config;

public class SplashActivity extends AppCompatActivity {
     private BillingProcessor bp;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            UnityHelpAds.getInstance().init(this);
            bp = new BillingProcessor(SplashActivity.this, "YOUR_LICENSE_KEY", Config.MERCHANT_ID, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String productId, PurchaseInfo details) {                }

                @Override
                public void onPurchaseHistoryRestored() {
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {                }

                @Override
                public void onBillingInitialized() {
                }
            });
        } catch (Exception e) {
        }

    }

    private void nextActivity() {

        try {
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (bp.isPurchased("iap.poppypmonsterchapter4mob.1") || bp.isPurchased("iap.poppypmonsterchapter4mob.2") || bp.isPurchased("iap.poppypmonsterchapter4mob.3")){
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent = new Intent(SplashActivity.this, PurchaseActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }, 5000L);

        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            handler = new Handler();
            nextActivity();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (bp != null)
                bp.release();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

    }
}
