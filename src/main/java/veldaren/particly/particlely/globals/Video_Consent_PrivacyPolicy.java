/*
 * Single screen that inflates veldaren_privacy_policy and makes its back icon act like the system
 * back key, which finishes the activity when nothing else handles back.
 */
package veldaren.particly.particlely.globals;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import veldaren.particly.particlely.R;

/**
 * Shows the privacy policy text (string resource privacy_policy), opened from SettingsVeldaren.
 */
public class Video_Consent_PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // img_back must exist in this layout, or the listener call below throws
        // NullPointerException.
        setContentView(R.layout.veldaren_privacy_policy);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
