/*
 * Serves as a menu that picks the exam flow: each button writes its choice into the shared
 * SessionInfo.examType and opens the next screen, which reads that value in its own onCreate, so
 * the assignment has to come before startActivity. On creation it also starts NotifService, slides
 * the title in, and asks ApiSelect for Settings, whose name fills the scrolling news line.
 */
package com.ralrovex.turkishhome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.RequestListener;
import com.ralrovex.turkishhome.BackEnd.SessionInfo;
import com.ralrovex.turkishhome.Models.Settings;

public class ExamTypeActivity extends Activity {
    Typeface font;
    AutoScrollTextView txtNews;
    private Button  btnOnlineExams,  btnLevelExams;
    ApiSelect apiSelect = new ApiSelect();
    TextView txtTitle2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exam_type);
        font = Typeface.createFromAsset(getAssets(), "droid.ttf");

        btnOnlineExams = findViewById(R.id.btnArabic);
        btnLevelExams = findViewById(R.id.btnEnglish);
        txtNews = findViewById(R.id.txtNews);
        txtTitle2 = findViewById(R.id.txtTitle2);

        btnOnlineExams.setTypeface(font);
        btnLevelExams.setTypeface(font);
        txtNews.setTypeface(font);
        txtTitle2.setTypeface(font);

        // Runs on every creation of this screen, rotation included; startService on a service that
        // is already running just delivers another start command.
        startService(new Intent(this, NotifService.class));

        txtTitle2.startAnimation(inFromRightAnimation());

        btnLevelExams.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 0 selects the level flow; ExamsActivity treats any value other than 1 as that
                // flow.
                SessionInfo.examType=0;
                Intent myIntent = new Intent(ExamTypeActivity.this, LevelActivity.class);
                startActivity(myIntent);
            }
        });
        btnOnlineExams.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 1 makes ExamsActivity load the calendar image and the temporary exam list.
                SessionInfo.examType=1;
                Intent myIntent = new Intent(ExamTypeActivity.this, ExamsActivity.class);
                startActivity(myIntent);
            }
        });



        apiSelect.SettingsGet(this, new RequestListener<Settings>() {
            @Override
            public void onSuccess(Settings obj) {
                // A null Settings object throws here, and the catch blanks the news line instead.
                try {
                    txtNews.setText(obj.name);
                }
                catch (Exception ex){
                    txtNews.setText("");
                }

            }
        });
    }

    /**
     * Slides a view in from its right: X starts one full view width to the right (+1.0 relative to
     * self) and ends at 0, and Y stays put, over 1000 ms with acceleration. A 300 px wide title
     * starts 300 px to the right and speeds up as it arrives.
     */
    private Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, +1.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        inFromRight.setDuration(1000);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }
}
