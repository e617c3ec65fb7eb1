/*
 * Shows the activity_image layout and does nothing else: it reads no extras and loads no data.
 */
package com.ralrovex.turkishhome;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
    }
}
