/*
 * Stand-in for the in-app purchase library's premium screen (a billing service, never rebuilt):
 * it shows that it is the purchase screen and closes without a purchase (RESULT_CANCELED).
 */
package com.example.iaplibrary;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ZALVATO.WeddingFlowerCrownPhoto.R;

public class PurchasePremiumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        setTitle(R.string.purchase_screen_title);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText(R.string.purchase_unavailable);
        message.setGravity(Gravity.CENTER);
        Button close = new Button(this);
        close.setText(R.string.purchase_close);
        close.setOnClickListener(v -> finish());
        layout.addView(message);
        layout.addView(close);
        setContentView(layout);
    }
}
