/*
 * Plays the video whose URL arrives in the "video" extra, with a media controller, and resumes
 * from the position stored in userInfo. When the player is prepared, it reports the play to the
 * server and shows a view count from the reply. If the server gives no usable count, it falls back
 * to the "views" extra divided by 5. onPause saves the playback position, and onPostResume shows
 * the spinner again until the next prepare.
 */
package ir.rallevan.pirankalacoir;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.Model.Message;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.APIClient;
import ir.rallevan.pirankalacoir.webService.APIInterface;
import ir.rallevan.pirankalacoir.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPlayVideo extends AppCompatActivity {
    VideoView videoView;
    ProgressBar progressBar;
    String VideoUrl="";
    /**
     * The "views" extra is held as a float, so the later division by 5 keeps fractions.
     */
    float view=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        getSupportActionBar().hide();
        VideoUrl = getIntent().getStringExtra("video");
        // A missing "views" extra gives 0, which never passes the fallback threshold, so no
        // fallback count is shown.
        view=getIntent().getIntExtra("views",0);
        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A saved position under 10 ms is treated as a fresh start: the position is set to
                // 2 and the view is reported with a random argument. Otherwise the earlier
                // position is kept and "TRUE" is sent.
                if(userInfo.getSeek()<10){
                    userInfo.setSeek(2);
                    GetViews(true);
                }else {
                    GetViews(false);
                }
                // The seek uses the stored position before starting, so a pause and return resumes
                // where playback stopped.
                videoView.seekTo(userInfo.getSeek());
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);

        Uri video = Uri.parse(VideoUrl);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
    }

    @Override
    protected void onPause() {
        try {
            // The position is saved inside try so a failure reading it does not stop super.onPause
            // from running.
            userInfo.setSeek(videoView.getCurrentPosition());
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * The first request argument is a random number when send is true and the literal "TRUE"
     * otherwise; the reply's message is parsed as the view count.
     */
    public void GetViews(boolean send){
        TextView tv = findViewById(R.id.views);
        String vv="";
        try {
            if(send)
                vv=Math.random()+"";
            else
                vv="TRUE";
            APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
            Call<Message> call = apiInterface.GetViews(vv,VideoUrl);
            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    if(response.isSuccessful()) {
                        float vs = 0;
                        try {
                            // Persian digits are converted before parsing; an unparsable or null
                            // message leaves vs at 0.
                            vs = Float.parseFloat(PersianNumber.ChangeToEnglish(response.body().getMessage()));
                        } catch (Exception e) {
                        }
                        // Counts above 1000 are shown in thousands, for example 2500 becomes
                        // "2.50k", while 800 stays "800".
                        String s = (int) vs + "";
                        if (vs > 1000)
                            s = String.format("%.2f", (vs / 1000)) + "k";
                        // Server counts of 30 or below are not shown; the fallback from the extra
                        // is tried instead.
                        if (vs > 30) {
                            tv.setVisibility(View.VISIBLE);
                        } else {
                            // The fallback uses the extra divided by 5, for example 200 views
                            // gives 40. The inner test equals the outer one, so a shown fallback
                            // always takes the thousands form, here "0.04k".
                            if (view / 5 > 30) {
                                s = (int) (view / 5) + "";
                                if (view / 5 > 30)
                                    s = String.format("%.2f", (view / 5 / (float) 1000)) + "k";
                                tv.setVisibility(View.VISIBLE);
                            } else {
                                tv.setVisibility(View.GONE);
                            }
                        }
                        tv.setText(s);

                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    // On network failure, only the fallback from the extra can be shown.
                    String s = "";
                    if (view / 5 > 30) {
                        s = (int) (view / 5) + "";
                        if (view / 5 > 30)
                            s = String.format("%.2f", (view / 5 / (float) 1000)) + "k";
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(s);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                    tv.setText(s);
                }
            });
        } catch (Exception e) {
                // A synchronous exception while building the call uses the same fallback.
                String s ="";
                if(view/5>30) {
                    s = (int)(view / 5) + "";
                    if (view / 5 > 30)
                        s = String.format("%.2f",(view / 5/(float)1000)) + "k";
                    tv.setVisibility(View.VISIBLE);
                    tv.setText(s);
                }else {
                    tv.setVisibility(View.GONE);
                }
            tv.setText(s);
        }
    }

    @Override
    protected void onPostResume() {
        // The spinner is shown on every resume and hidden again in onPrepared once the player is
        // ready.
        progressBar.setVisibility(View.VISIBLE);
        super.onPostResume();
    }


}
