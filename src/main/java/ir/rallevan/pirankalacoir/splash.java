/*
 * Shows an animated launch screen, then hands off to MainActivity along with any link,
 * product-update and user data from the launching intent. onCreate chooses between a personal
 * layout, built from a splash picture and background color stored in SettingDB, and the default
 * layout with its staged animation. It reads the intent extras, derives the speed divisor and the
 * delay from them, and posts one delayed task that starts MainActivity and finishes this screen.
 * animate relies on the default views having already been found and hidden, since it reveals them
 * in stages using the same divisor.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.webService.userInfo;

public class splash extends AppCompatActivity {
    Animation fade;
    ImageView img1,img1_l,img2,img2_1;

    TextView img3,version,amatis;
    /**
     * Starts as the is_link extra but is cleared when no type comes with it, so MainActivity
     * receives true only together with a non-empty type.
     */
    boolean is_link;
    /**
     * Delay in milliseconds before leaving the splash. It is 4500 by default and 1600 when a prd
     * extra is present, and it is always divided by speed.
     */
    int timerTime = 4500;
    /**
     * Divisor for every delay and animation duration. It is 4 when the screen is opened from a
     * link, which gives 4500/4 = 1125 ms before MainActivity, or 1600/4 = 400 ms with prd.
     */
    int speed=1;
    String type="";
    String id_2="";
    /**
     * Default value passed to MainActivity when the id_2 extra is absent.
     */
    String sub_id="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        // The version text is written into both layouts so that whichever one is shown displays
        // it. If reading the package info fails, both are left unset.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            ((TextView)this.findViewById(R.id.version)).setText("ورژن " + pInfo.versionName);
            ((TextView)this.findViewById(R.id.version_personal)).setText("ورژن " + pInfo.versionName);

        }catch (Exception ex){}


        SettingDB settingDB=new SettingDB(this);

        String pic=settingDB.GetSetting("splash_pic");
        // A stored splash picture switches to the personal layout, and its image falls back to the
        // launcher icon if loading fails.
        if(!pic.isEmpty()){
            Glide.with(this).load(userInfo.getBaseUrl()+pic).error(getDrawable(R.mipmap.luncher)).into((ImageView) findViewById(R.id.img_personal));
            String color_back = settingDB.GetSetting("splash_color");
            // An empty color gives a white background with black text and white system bars.
            // Otherwise the parsed color is used with white text.
            if (color_back.isEmpty()){
                findViewById(R.id.lay_back_personal).setBackgroundColor(Color.WHITE);
                ((TextView) findViewById(R.id.version_personal)).setTextColor(Color.BLACK);
                ((TextView) findViewById(R.id.amatis_personal)).setTextColor(Color.BLACK);
                Window window = getWindow();
                // Clearing the translucent status flag and drawing system bar backgrounds are
                // needed for the status and navigation bar colors to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
                window.setNavigationBarColor(Color.WHITE);
            }
            else {
                try {
                    // Color.parseColor accepts forms such as #RRGGBB and throws on anything else,
                    // which leads to the white fallback below.
                    int color = Color.parseColor(color_back);
                    findViewById(R.id.lay_back_personal).setBackgroundColor(color);
                    ((TextView) findViewById(R.id.version_personal)).setTextColor(Color.WHITE);
                    ((TextView) findViewById(R.id.amatis_personal)).setTextColor(Color.WHITE);

                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                    window.setNavigationBarColor(color);
                } catch (Exception ex) {
                    findViewById(R.id.lay_back_personal).setBackgroundColor(Color.WHITE);
                    ((TextView) findViewById(R.id.version_personal)).setTextColor(Color.BLACK);
                    ((TextView) findViewById(R.id.amatis_personal)).setTextColor(Color.BLACK);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.WHITE);
                    window.setNavigationBarColor(Color.WHITE);

                }
            }

            findViewById(R.id.lay_back_default).setVisibility(View.GONE);
            findViewById(R.id.lay_back_personal).setVisibility(View.VISIBLE);

        }
        else {
            // Without a custom picture, the stored company description, when present, replaces the
            // img3 text in the default layout.
            String desc_=settingDB.GetSetting("compdesc");
            if(!desc_.isEmpty()){
                ((TextView)findViewById(R.id.img3)).setText(desc_);
            }
            findViewById(R.id.lay_back_default).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_back_personal).setVisibility(View.GONE);
        }







        img1=findViewById(R.id.img1);
        img1_l=findViewById(R.id.img1_l);
        img2=findViewById(R.id.img2);
        img3=findViewById(R.id.img3);
        img2_1=findViewById(R.id.img4);
        version=findViewById(R.id.version);
        amatis=findViewById(R.id.amatis);

        // The staged views start invisible so animate can reveal them one by one. This happens
        // even when the personal layout is the one shown.
        img1.setVisibility(View.INVISIBLE);
        img1_l.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img2_1.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        version.setVisibility(View.INVISIBLE);
        amatis.setVisibility(View.INVISIBLE);


        // The assignment sits inside the condition, so is_link takes the extra's value and the
        // block runs only when that value is true. speed stays 4 even if is_link is later cleared
        // because type is missing.
        if(is_link=getIntent().getBooleanExtra("is_link",false)){
            speed=4;
            type=getIntent().getStringExtra("type");
            if(type==null || type.isEmpty())
                is_link=false;
            id_2=getIntent().getStringExtra("id");
            if(id_2==null)
                id_2="";
            if(getIntent().getStringExtra("id_2")!=null)
                sub_id=getIntent().getStringExtra("id_2");
        }

        String updateproduct="0";
        try {
            // When prd is absent, getStringExtra returns null and calling equals on it throws. The
            // catch then leaves updateproduct at 0 and the delay unchanged.
            if (!getIntent().getStringExtra("prd").equals(null)) {
                updateproduct = getIntent().getStringExtra("prd");
                timerTime = 1600;
            }
        }catch (Exception ex){
            updateproduct="0";
        }

        // The u extra is passed to MainActivity as shop, with 0 when it is absent.
        String userid="0";
        try {
            if(getIntent().getStringExtra("u")!=null)
                userid = getIntent().getStringExtra("u");

        }catch (Exception ex){}

        final String finalId = updateproduct;
        final String finalShop = userid;
        // The handoff runs once on the main thread after timerTime/speed ms. finish removes the
        // splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent=new Intent(splash.this,MainActivity.class);
                intent.putExtra("prd",finalId);
                intent.putExtra("id",id_2);
                intent.putExtra("id_2",sub_id);
                intent.putExtra("is_link",is_link);
                intent.putExtra("type",type);
                intent.putExtra("shop",finalShop);
                startActivity(intent);
                finish();
            }
        },timerTime/speed);
        // The animation starts after the handoff is scheduled. At speed 1 its last stage begins at
        // 2400 ms, well before the 4500 ms handoff.
        animate();
    }


    /**
     * Back is ignored, so the user cannot leave before the handoff runs.
     */
    @Override
    public void onBackPressed() {
    }


    private void animate(){
        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_left);
        // Set the Animation Duration.
        fade.setDuration(1500/speed);
        img1.setVisibility(View.VISIBLE);
        img1.startAnimation(fade);
        Animation toRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_right);

        toRight.setDuration(1500/speed);
        img1_l.setVisibility(View.VISIBLE);
        img1_l.startAnimation(toRight);
        // The timeline at speed 1 is: slides at 0, img2 fades in at 1400 ms, img2_1 and amatis at
        // 1700 ms, and img3 and version at 2400 ms. Every delay is divided by speed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                // Set the Animation Duration.
                fadeIn.setDuration(1200/speed);
                img2.setVisibility(View.VISIBLE);
                img2.startAnimation(fadeIn);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This fade keeps the duration set in its resource, and the one Animation
                        // object is started on both views.
                        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                        img2_1.setVisibility(View.VISIBLE);
                        img2_1.startAnimation(fadeIn);

                        amatis.setVisibility(View.VISIBLE);
                        amatis.startAnimation(fadeIn);


                    }
                }, 300/speed);


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                        img3.setVisibility(View.VISIBLE);
                        img3.startAnimation(fadeIn);

                        version.setVisibility(View.VISIBLE);
                        version.startAnimation(fadeIn);
                    }
                }, 1000/speed);




            }
        }, 1400/speed);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();


    }
}
