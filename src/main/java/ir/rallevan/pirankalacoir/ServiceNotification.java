/*
 * Background service that keeps a Socket.IO connection open and posts a chat notification when a
 * "new message" event addressed to the current user arrives. onStartCommand gets the notification
 * manager and calls init_chat, which reads the registered user id, registers onNewMessage,
 * connects and announces "user" plus that id. The listener hands each event to handler, compares
 * the event's "to" field with that name, sends a local "newmessage" broadcast, and posts a
 * notification either through a channel on API 26 and later or without one. onDestroy disconnects
 * and removes the listener, and START_STICKY asks the system to restart the service after it is
 * killed.
 */
package ir.rallevan.pirankalacoir;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import ir.rallevan.pirankalacoir.myClasses.MyDatabaseHelper;
import ir.rallevan.pirankalacoir.myClasses.PersianNumber;
import ir.rallevan.pirankalacoir.webService.ChatAPIClient;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceNotification extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both notification methods use notifManager, so they depend on onStartCommand having run
        // first.
        notifManager = NotificationManagerCompat.from(getApplicationContext());
        init_chat();
        return START_STICKY;
    }

    private void init_chat() {
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(ServiceNotification.this);
        // An unregistered user keeps userId 0, so this client announces itself as "user0".
        if (myDatabaseHelper.HaveRegister()) {
            userId = Integer.parseInt(PersianNumber.ChangeToEnglish(myDatabaseHelper.GetId()));
        }
        // The Handler is bound to the thread that runs onStartCommand. Socket events are therefore
        // processed on that thread rather than on the socket's own callback thread.
        handler = new Handler();
        mSocket.on("new message", onNewMessage);
        mSocket.connect();
        // The server is told this client's name, for example "user42" for id 42. Incoming events
        // are matched against the same string.
        mSocket.emit("add user", "user"+userId);
        mprecive = MediaPlayer.create(this, R.raw.recive);
    }

    private Socket mSocket;

    {
        // This instance initializer runs when the service object is constructed, before
        // onStartCommand, so the socket object exists by the time init_chat registers listeners.
        try {
            mSocket = IO.socket(ChatAPIClient.SOCKET_URL);
        } catch (URISyntaxException e) {}
    }


    Handler handler;
    MediaPlayer mprecive;
    int userId;
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    public Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The first argument is expected to be a JSONObject. If the "to" or "message"
                    // key is missing, a JSONException is thrown and the event is dropped silently.
                    JSONObject data = (JSONObject) args[0];
                    String from, message;
                    try {
                        from = PersianNumber.ChangeToEnglish(data.getString("to"));
                        message = PersianNumber.ChangeToEnglish(data.getString("message"));
                    } catch (JSONException e) {
                        return;
                    }
                    // Events for other users are ignored. The local broadcast carries num 1 so
                    // that screens that are open can react before the notification is posted.
                    if (from.equals("user" + userId)) {
                        Intent intent = new Intent("newmessage");
                        intent.putExtra("num", 1);
                        LocalBroadcastManager.getInstance(ServiceNotification.this).sendBroadcast(intent);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            createNotificationChannel(getApplicationContext(), CHANNEL_ID, message);
                        else
                            simpleNotification(getApplicationContext(), CHANNEL_ID, message);
                    }
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        // The connection is closed before the listener is detached, so no event reaches the
        // handler after the service is gone.
        mSocket.disconnect();
        mSocket.off("new message", onNewMessage);
        super.onDestroy();
    }

    /**
     * Used as the channel id on API 26 and later, and passed to the builder on older releases as
     * well.
     */
    String CHANNEL_ID = "GOFT_O_GOO";
    NotificationManagerCompat notifManager;

    private void createNotificationChannel(Context context, String CHANNEL_ID, String message) {
        NotificationChannel notificationChannel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again does not create a duplicate, so calling
            // this for every message keeps a single "goftogoo" channel.
            notificationChannel = ApiCompatHelper.createNotificationChannel(CHANNEL_ID, "goftogoo", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("new notification");
            NotificationManager notificationManager = context.
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
            // Tapping the notification opens ActivityInAppChat with single-top and clear-task
            // flags.
            Intent intent = new Intent(context, ActivityInAppChat.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The collapsed text is a fixed line naming the app, and the incoming message appears
            // only in the expanded BigTextStyle view.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(" ✉️ پیام جدید در گفتگوی " + getResources().getString(R.string.app_name) + " دارید.")
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                    .setContentIntent(PendingIntent.getActivity(context,
                            0,
                            intent,
                            PendingIntent.FLAG_MUTABLE))
                    .setSound(soundUri)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setVibrate(new long[]{1000, 2000, 1000, 2000, 1000})
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);

            // Id 12 is cancelled and then posted again, so each message replaces the previous one
            // and at most one chat notification is shown. This channel version stays visible after
            // it is tapped.
            notifManager.cancel(12);
            notificationManager.notify(12, builder.build());
        }
    }

    private void simpleNotification(Context context, String CHANNEL_ID, String message) {
        Intent intent = new Intent(context, ActivityInAppChat.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Built without a channel registration, for releases before API 26. Unlike the channel
        // version, it is dismissed when tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(" ✉️ پیام جدید در گفتگوی " + getResources().getString(R.string.app_name) + " دارید.")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(soundUri)
                .setContentIntent(PendingIntent.getActivity(context,
                        0,
                        intent,
                        PendingIntent.FLAG_MUTABLE))
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVibrate(new long[]{1000, 2000, 1000, 2000, 1000})
                .setDefaults(Notification.DEFAULT_ALL);

        // The same id 12 is used as in the channel version, so a new message replaces the earlier
        // notification instead of adding another.
        notifManager.cancel(12);
        notifManager.notify(12, builder.build());
    }
}
