/*
 * The work is asynchronous: onStartCommand only issues the request through ApiSelect and returns
 * at once. The listener then checks the answer against MemoryStorage's record, posts through the
 * system NotificationManager and writes the grown record back. Only after that does the service
 * stop for that one start id.
 */
package com.ralrovex.turkishhome;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.RequestListenerList;
import com.ralrovex.turkishhome.Models.Notification;

import java.util.Arrays;
import java.util.List;

/**
 * Tells the student of new announcements. On each start request it fetches the announcements and
 * posts a notification for each one whose id is not yet in MemoryStorage's notified record, a
 * comma-separated list of ids. Tapping a notification opens ExamsCalendar.
 */
public class NotifService extends Service {
    /**
     * The channel created on Android 8 and later and every notification built below use this id.
     * On those versions a notification whose channel does not exist is not shown, so both must
     * name the same string.
     */
    private static final String CHANNEL = "announcements";
    private ApiSelect apiSelect = new ApiSelect();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        apiSelect.NotificationsGet(this, new RequestListenerList() {
            @Override
            public void onSuccess(List<?> items2) {
                final List<Notification> items = (List<Notification>) items2;

                notifyNew(items);
                // stopSelf(startId) stops the service only if no later start request has come in
                // since this one, so an overlapping start keeps it running until its own answer is
                // handled.
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until another explicit start.
        return START_NOT_STICKY;
    }

    private void notifyNew(List<Notification> items) {
        MemoryStorage memoryStorage = new MemoryStorage(this);
        String notified = memoryStorage.getNotified();
        // Split drops trailing empty strings, so a record such as "3,7," gives ["3", "7"] and the
        // ids are compared as strings.
        List<String> shown = Arrays.asList(notified.split(","));
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one again with the same id updates the
        // existing channel rather than adding a second, so this runs on every pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // One immutable PendingIntent with request code 0 serves every notification of this pass,
        // and each opens ExamsCalendar with no extras.
        PendingIntent calendar = PendingIntent.getActivity(this, 0,
                new Intent(this, ExamsCalendar.class), PendingIntent.FLAG_IMMUTABLE);
        for (Notification item : items) {
            if (shown.contains(String.valueOf(item.id))) {
                continue;
            }
            // The announcement id is the notification id, so different announcements never replace
            // each other's notifications.
            manager.notify(item.id, new NotificationCompat.Builder(this, CHANNEL)
                    .setSmallIcon(R.drawable.logo)
                    .setContentTitle(item.name)
                    .setContentText(item.levelName + " : " + item.apperanceDate + " - " + item.endDate)
                    .setContentIntent(calendar)
                    .setAutoCancel(true)
                    .build());
            // Only ids posted in this pass are appended, keeping the trailing-comma form; for
            // example "3," becomes "3,7,".
            notified += item.id + ",";
        }
        // The record is written once, after the loop, so an exception while posting leaves it
        // unchanged.
        memoryStorage.setNotified(notified);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only through start
        // requests.
        return null;
    }
}
