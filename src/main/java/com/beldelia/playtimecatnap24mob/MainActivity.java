package com.beldelia.playtimecatnap24mob;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.beldelia.playtimecatnap24mob.ads.UnityHelpAds;

public class MainActivity extends AppCompatActivity {
    TextView title_mod;
    CardView btn_Add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        title_mod = findViewById(R.id.title_mod);
        btn_Add = findViewById(R.id.btn_Add);

        title_mod.setText(Html.fromHtml("<font color=\"red\">PoppyPlaytime Mommy Long Legs </font> Fixes Huggy Wuggy's Among Biggest Problem | MOD MENU | UNLOCK FULL | REMOVE ADS"));

        btn_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnityHelpAds.getInstance().showAd(MainActivity.this, new UnityHelpAds.AdCalbackListener() {
                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(MainActivity.this,DownloadActivity.class));

                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }
}
