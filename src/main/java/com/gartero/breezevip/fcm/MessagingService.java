/*
 * Receives Firebase Cloud Messaging events: a new token is passed on to the member repository, and
 * each message is turned into a system notification that opens SplashActivity. Title, body, an
 * optional deep link and an optional image URL are read from the message's data map under the key
 * constants. The image is downloaded on the calling thread before the notification is built. If
 * building or posting fails, the payload and user id are logged to Crashlytics and the exception
 * is recorded there.
 */
package com.gartero.breezevip.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.gartero.breezevip.R;
import com.gartero.breezevip.repository.MemberRepository;
import com.gartero.breezevip.splash.SplashActivity;
import com.gartero.breezevip.util.SharedPreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = MessagingService.class.getSimpleName();

    /**
     * Keys read from RemoteMessage.getData(); other keys, and the separate notification payload,
     * never reach the displayed notification.
     */
    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String DEEP_LINK = "deepLink";
    private static final String IMAGE = "image";

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // The push token is sent only when the stored user id differs from this fixed value.
        if (!"B000000000000000".equals(SharedPreferenceUtil.getUserID(MessagingService.this))) {
            MemberRepository.getInstance().updatePushToken();
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getData());

        try {
            Intent intent = new Intent(this, SplashActivity.class);
            // When present, the deep link becomes the intent's data URI so SplashActivity receives
            // it; without one, the splash screen opens with no data.
            String deepLink = remoteMessage.getData().get(DEEP_LINK);
            if (deepLink != null) {
                intent.setData(Uri.parse(deepLink));
            }
            sendNotification(intent, remoteMessage.getData());
        } catch (Exception e) {
            sendLog(remoteMessage);

            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.recordException(e);

            e.printStackTrace();
        }
    }

    /**
     * Create and show a notification.
     *
     * @param data FCM message body received.
     */
    private void sendNotification(Intent intent,
                                  Map<String, String> data) {
        // FLAG_ONE_SHOT lets the pending intent fire only once, and FLAG_IMMUTABLE stops the
        // receiver from altering the intent it carries.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_large);
        // Any IOException during the download, such as from a missing or unreachable URL, leaves
        // remotePicture null.
        Bitmap remotePicture = getBitmapFromURL(data.get(IMAGE));

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(getColor(R.color.light_Gold))
                        .setContentTitle(data.get(TITLE))
                        .setContentText(data.get(BODY))
                        .setLargeIcon(largeIcon)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(remotePicture))
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(contentIntent);

        // From Android O every notification needs a channel, and the channel's importance, not
        // setPriority, decides how it alerts. Creating an existing channel again with the same
        // values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.default_notification_channel_title),
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // The id is the current time in whole seconds. Each message gets a new notification unless
        // two arrive within the same second, in which case the later one replaces the earlier.
        notificationManager.notify(Integer.parseInt(System.currentTimeMillis() / 1000 + ""),
                notificationBuilder.build());
    }

    /**
     * Attaches the stored user id, when non-empty, to Crashlytics reports. It then logs the data
     * map together with the notification payload serialized as JSON.
     */
    private void sendLog(RemoteMessage remoteMessage) {
        String userID = SharedPreferenceUtil.getUserID(this);
        if (!TextUtils.isEmpty(userID)) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setUserId(userID);
        }

        Gson gson = new Gson();
        String notification = gson.toJson(remoteMessage.getNotification());

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("data: " + remoteMessage.getData() +
                ", notification: " + notification);
    }

    /**
     * Downloads an image over HTTP and decodes it; decodeStream itself returns null for data it
     * cannot decode. The finally block closes the connection on both success and failure.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                return myBitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
