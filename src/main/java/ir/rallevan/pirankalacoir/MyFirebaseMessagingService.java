/*
 * Handles push-messaging callbacks for the app. Each new device token is stored in local settings
 * under "firetoken". For a registered user whose stored id is not "0", the token is also sent to
 * the chat server. Each incoming message first gives a short vibration and plays the default
 * notification sound. It then sends an in-app "newmessage" broadcast and posts a system
 * notification that opens MainActivity. The sound and vibration step sits in its own try block, so
 * if it fails the broadcast and the notification still go out.
 */
package ir.rallevan.pirankalacoir;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.rallevan.pirankalacoir.ChatModel.Mission;
import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.myClasses.SettingDB;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;
import ir.rallevan.pirankalacoir.webService.ChatAPIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is saved before any server call, so it is kept locally even when the upload is
        // skipped or fails.
        new SettingDB(this).SetSetting("firetoken", token);
        MyDatabaseHelper myDB = new MyDatabaseHelper(this);
        // Only a registered user with a non-"0" id is reported. The id is converted to Western
        // digits before Integer.parseInt, so it must reduce to a plain decimal integer, or
        // parseInt throws here.
        if (myDB.HaveRegister() && !myDB.GetId().equals("0"))
            ChatAPIClient.GetClient().create(ChatAPIInterface.class).SendTokenToServer("YOUR_CHAT_API_TOKEN", Integer.parseInt(PersianNumber.ChangeToEnglish(myDB.GetId())), token).enqueue(new Callback<Mission>() {
                // Both callbacks are empty, so the upload is fire-and-forget: neither its result
                // nor a failure is acted on, and nothing here retries it.
                @Override
                public void onResponse(Call<Mission> call, Response<Mission> response) { }

                @Override
                public void onFailure(Call<Mission> call, Throwable t) { }
            });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Any exception from the vibrator or ringtone lookup lands in the catch, including a null
        // Ringtone from getRingtone when no sound resolves.
        try {

            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), defaultSound);

            // Vibrates for 300 milliseconds.
            v.vibrate(300);
            r.play();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // LocalBroadcastManager only reaches receivers registered in this app for action
        // "newmessage". Each message adds the extra num=1.
        Intent intent = new Intent("newmessage");
        intent.putExtra("num", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // The notification text is always the same fixed string. The content of remoteMessage is
        // not read.
        sendNotification("پیام جدید");
    }

    /**
     * Builds a notification on channel "fcm_default_channel" whose tap opens MainActivity and
     * which dismisses itself once tapped.
     */
    private void sendNotification(String data) {
        Intent intent = new Intent(this, MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are closed, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setContentTitle("FCM Message")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentText(data)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later a notification needs an existing channel. Creating one with
            // an id that already exists is harmless, so doing this on every call is fine.
            NotificationChannel channel = new NotificationChannel("fcm_default_channel",
                                                                  "Channel human readable title",
                                                                  NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The notification id is always 0, so each new message replaces the previous notification
        // instead of adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

}
