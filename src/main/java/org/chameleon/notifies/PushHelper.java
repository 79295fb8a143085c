/*
 * Schedules local notifications with AlarmManager and posts them when the alarm broadcast comes
 * back to this receiver. setAppContext must run first, because it sets the static context that
 * every other method uses and creates the "notices" channel. Each Notification is built when it is
 * scheduled and travels inside the alarm intent, so onReceive only unpacks and posts it.
 */
package org.chameleon.notifies;

import android.app.*;
import android.content.*;

import java.util.*;

public class PushHelper extends BroadcastReceiver
{
    /**
     * FLAG_UPDATE_CURRENT lets a second push with the same id reuse that pending intent with the
     * new extras, so the later notice wins.
     */
    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    private static final Set<Integer> noticeIds = new HashSet<>();
    private static Context context;

    public static PushHelper getInstance()
    {
        return new PushHelper();
    }

    public void setAppContext(Context appContext)
    {
        context = appContext;
        context.getSystemService(NotificationManager.class).createNotificationChannel(
            new NotificationChannel("notices", "Notices", NotificationManager.IMPORTANCE_DEFAULT));
    }

    public void pushNotification(int noticeId, int delayTime, String text, String type)
    {
        pushNotification(noticeId, delayTime, text, type, 0);
    }

    public void pushNotification(int noticeId, int delayTime, String text, String type, int intervalSeconds)
    {
        Intent tap = new Intent(context, context.getClass()).putExtra("HG_Notice", type);
        Notification notice = new Notification.Builder(context, "notices").setSmallIcon(context.getApplicationInfo().icon)
            .setContentText(text).setContentIntent(PendingIntent.getActivity(context, noticeId, tap, FLAGS)).build();
        Intent alarm = new Intent(context, PushHelper.class).putExtra("id", noticeId).putExtra("notice", notice);
        noticeIds.add(noticeId);
        // Fires at wall-clock now plus delayTime seconds, e.g. 60 gives now + 60000 ms;
        // intervalSeconds 3600 repeats every 3600000 ms.
        context.getSystemService(AlarmManager.class).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
            + delayTime * 1000L, intervalSeconds * 1000L, PendingIntent.getBroadcast(context, noticeId, alarm, FLAGS));
    }

    public void cancelNotification(int noticeId)
    {
        // The pending intent is matched by request code and target class, with extras ignored, so
        // this bare intent finds the scheduled one.
        context.getSystemService(AlarmManager.class).cancel(
            PendingIntent.getBroadcast(context, noticeId, new Intent(context, PushHelper.class), FLAGS));
        context.getSystemService(NotificationManager.class).cancel(noticeId);
    }

    public void cancelAll()
    {
        for (int noticeId : noticeIds)
            cancelNotification(noticeId);
    }

    @Override
    public void onReceive(Context receiver, Intent intent)
    {
        receiver.getSystemService(NotificationManager.class).notify(intent.getIntExtra("id", 0),
            intent.getParcelableExtra("notice"));
    }
}
