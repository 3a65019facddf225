/*
 * Shows two buttons: one opens CategoryListVeldaren and the other opens MyVideosVeldaren, with no
 * extras. This activity is not finished, so back from either screen returns here.
 */
package veldaren.particly.particlely.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import veldaren.particly.particlely.R;

/**
 * Start screen, opened by both splash screens: leads to the template list and to My Videos.
 */
public class VeldarenStartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.veldaren_start);

        findViewById(R.id.btn_start_templates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VeldarenStartActivity.this, CategoryListVeldaren.class));
            }
        });
        findViewById(R.id.btn_start_my_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VeldarenStartActivity.this, MyVideosVeldaren.class));
            }
        });
    }
}
