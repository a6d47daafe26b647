package com.beldelia.playtimecatnap24mob;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.beldelia.playtimecatnap24mob.ads.UnityHelpAds;
import com.beldelia.playtimecatnap24mob.inapp.Config;
import com.beldelia.playtimecatnap24mob.slider.Slide_Item;
import com.beldelia.playtimecatnap24mob.slider.Slider_Adapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PurchaseActivity extends AppCompatActivity {
    private ViewPager page;
    private List<Slide_Item> listItems;
    private ImageView btn_close;
    private Button btn_1, btn_2, btn_continue;
    private BillingProcessor bp;
    private boolean readyToPurchase = false;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int height_scrn = getResources().getDisplayMetrics().heightPixels;
        if (height_scrn > 2000) {
            setContentView(R.layout.activity_purchase);
        } else {
            setContentView(R.layout.activity_purchase_720);
        }

        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", Config.MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, PurchaseInfo details) {
                Toast.makeText(PurchaseActivity.this, "buy success", Toast.LENGTH_SHORT).show();

                startActivity(new Intent(PurchaseActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onPurchaseHistoryRestored() {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Toast.makeText(PurchaseActivity.this, "buy Error!!!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBillingInitialized() {
                readyToPurchase = true;
            }
        });


        page = findViewById(R.id.my_pager);
        btn_close = findViewById(R.id.btn_close);
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_continue = findViewById(R.id.btn_continue);



        listItems = new ArrayList<>();
        listItems.add(new Slide_Item(R.drawable.banner_1));
        listItems.add(new Slide_Item(R.drawable.banner_2));
        listItems.add(new Slide_Item(R.drawable.banner_3));
        listItems.add(new Slide_Item(R.drawable.banner_4));

        Slider_Adapter slider_adapter = new Slider_Adapter(PurchaseActivity.this, listItems);
        page.setAdapter(slider_adapter);

        timer = new Timer();
        timer.scheduleAtFixedRate(new PurchaseActivity.The_slide_timer(), 1000, 1000);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog(PurchaseActivity.this);
            }
        });

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!readyToPurchase) {
                        Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.1");
                } catch (Exception e) {
                }
            }
        });

        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!readyToPurchase) {
                        Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.2");
                } catch (Exception e) {
                }
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (!readyToPurchase) {
                        Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.3");
                } catch (Exception e) {
                }
            }
        });

    }
    public void showExitDialog(Context context) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            Button btn_continue_dialog = dialog.findViewById(R.id.btn_continue_dialog);
            btn_continue_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buy_dialog_3();
                }
            });

            final ImageView btn_dialog_close = dialog.findViewById(R.id.btn_dialog_close);
            btn_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UnityHelpAds.getInstance().showAd(PurchaseActivity.this, new UnityHelpAds.AdCalbackListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(PurchaseActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                }
            });
            // The close button only appears after a delay
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    btn_dialog_close.setVisibility(View.VISIBLE);
                }
            }, 4_500);

            LinearLayout btn_dialog_1 = dialog.findViewById(R.id.btn_dialog_1);
            btn_dialog_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buy_dialog_1();
                }
            });
            LinearLayout btn_dialog_2 = dialog.findViewById(R.id.btn_dialog_2);
            btn_dialog_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buy_dialog_2();
                }
            });

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void buy_dialog_1() {
        try {
            if (!readyToPurchase) {
                Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                return;
            }
            bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.1");
        } catch (Exception e) {
        }
    }

    private void buy_dialog_2() {
        try {
            if (!readyToPurchase) {
                Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                return;
            }
            bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.2");
        } catch (Exception e) {
        }
    }

    private void buy_dialog_3() {

        try {
            boolean randomBoolean = new Random().nextBoolean();
            if (randomBoolean) {
                if (!readyToPurchase) {
                    Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                    return;
                }
                bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.1");
            } else {
                if (!readyToPurchase) {
                    Toast.makeText(PurchaseActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                    return;
                }
                bp.purchase(PurchaseActivity.this, "iap.poppypmonsterchapter4mob.3");
            }

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        try {
            if (bp != null)
                bp.release();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

    }

    public class The_slide_timer extends TimerTask {
        @Override
        public void run() {
            PurchaseActivity.this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (page.getCurrentItem() < listItems.size() - 1) {
                                page.setCurrentItem(page.getCurrentItem() + 1);
                            } else
                                page.setCurrentItem(0);
                        }
                    }
            );
        }
    }
}
