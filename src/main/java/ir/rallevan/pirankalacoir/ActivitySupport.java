/*
 * Shows a support screen with a call button, a ticket button and a floating chat button, and opens
 * other screens from their taps. Whether the chat button and its label are shown depends on the
 * length of MainInfo.ChatLink and on MainInfo.InAppChat. The ticket button is shown only when
 * MainInfo.getMustRegister() is nonzero. Both the chat tap and the ticket tap compare
 * userInfo.getToken() with "yesyes" to decide what to open.
 */
package ir.rallevan.pirankalacoir;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.pirankalacoir.myClasses.ShowMessage;
import ir.rallevan.pirankalacoir.webService.userInfo;

public class ActivitySupport extends AppCompatActivity implements View.OnClickListener {
    ImageButton btnback, btnbacket;
    Button btnCall,btnTicket;
    ImageView titleimg;
    TextView titleTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        getSupportActionBar().hide();
        btnback = (ImageButton) findViewById(R.id.btnright);
        btnbacket = (ImageButton) findViewById(R.id.btnleft);
        titleimg = (ImageView) findViewById(R.id.imgtitle);
        titleTxt = (TextView) findViewById(R.id.txttitle);
        btnCall = (Button) findViewById(R.id.btnCall);
        btnTicket = (Button) findViewById(R.id.btnTickets);

        findViewById(R.id.floatingActionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In-app chat opens only when the token equals "yesyes" and InAppChat is true.
                // Every other case opens ActivityChat with ChatLink passed as the "url" extra.
                if (userInfo.getToken().equals("yesyes")) {
                    if (MainInfo.InAppChat) {
                        Intent to = new Intent(ActivitySupport.this, ActivityInAppChat.class);
                        startActivity(to);
                    }else{
                        Intent to = new Intent(ActivitySupport.this, ActivityChat.class);
                        to.putExtra("url", MainInfo.ChatLink);
                        startActivity(to);
                    }
                } else {
                    Intent to = new Intent(ActivitySupport.this, ActivityChat.class);
                    to.putExtra("url", MainInfo.ChatLink);
                    startActivity(to);
                }
            }
        });
        // A link of length 0 or 1 hides the button and label. Length 2 to 10 hides them unless
        // InAppChat is set. Over 10 shows them. Example: length 5 with InAppChat true ends
        // visible.
        if (MainInfo.ChatLink.length() > 1) {
            if (MainInfo.ChatLink.length() > 10) {
                findViewById(R.id.floatingActionButton).setVisibility(View.VISIBLE);
                findViewById(R.id.txt).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.floatingActionButton).setVisibility(View.GONE);
                findViewById(R.id.txt).setVisibility(View.GONE);
            }
            if (MainInfo.InAppChat){
                findViewById(R.id.floatingActionButton).setVisibility(View.VISIBLE);
                findViewById(R.id.txt).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.floatingActionButton).setVisibility(View.GONE);
            findViewById(R.id.txt).setVisibility(View.GONE);
        }

        if(MainInfo.getMustRegister() ==0){
            btnTicket.setVisibility(View.GONE);
        }else{
            btnTicket.setVisibility(View.VISIBLE);
        }
        // The shared header is reused here: the right button becomes a back arrow, the left one is
        // hidden, and the text title replaces the image.
        btnback.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white_24dp));
        btnbacket.setVisibility(View.GONE);
        titleTxt.setText("پشتیبانی " + getResources().getString(R.string.app_name));
        titleTxt.setVisibility(View.VISIBLE);
        titleimg.setVisibility(View.GONE);
        // Both buttons go to this activity's onClick, which branches on the view id.
        btnCall.setOnClickListener(this);
        btnTicket.setOnClickListener(this);
    }

    public void serchClick(View view) {
        // Leaves this screen the same way the system back action does.
        onBackPressed();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnCall:
                startActivity(new Intent(getApplicationContext(), ActivityCallSupport.class));
                break;
            case R.id.btnTickets:
                // Only the "yesyes" token opens the ticket list; otherwise a type-2 message is
                // shown and nothing opens.
                if(userInfo.getToken().equals("yesyes")){
                    startActivity(new Intent(this, ActivityTickets.class));
                }else{
                    ShowMessage.MessageShow(this,"برای ارسال تیکت باید وارد شده یا عضو شوید",2);
                }
                break;
        }
    }
}
