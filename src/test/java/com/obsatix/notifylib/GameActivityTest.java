/*
 * Drives GameActivity's static notification calls under Robolectric and checks the alarms, the
 * posted notification, the tap that relaunches the game, and the time helpers.
 */
package com.obsatix.notifylib;

import static com.obsatix.notifylib.GameActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
    @Test
    public void runsEachJob() throws Exception
    {
        Activity game = Robolectric.setupActivity(GameActivity.class);
        assertFalse(IsStartupFromNotification());
        PushNotification(1, 10, "", "");
        // Same id 1 again: the 60-second "Gift" push replaces the 10-second one, so only it
        // remains.
        PushNotification(1, 60, "Gift", "gift");
        RepeatNotification(2, 30, "", "", 3600);
        ShadowAlarmManager alarms = shadowOf(game.getSystemService(AlarmManager.class));
        // Id 2 at 30 s is now the earliest alarm; the 1000 ms tolerance absorbs the time the test
        // takes to run.
        assertEquals(30000, alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis(), 1000);
        assertEquals(3600000, alarms.peekNextScheduledAlarm().interval);
        CancelNotification(2);
        // With id 2 cancelled, the next alarm is id 1; sending it and idling the looper delivers
        // the broadcast that posts it.
        alarms.peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(game.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Gift", shadowOf(shown).getContentText());
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
        game = Robolectric.buildActivity(GameActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        assertEquals("gift", game.getIntent().getStringExtra("HG_Notice"));
        assertTrue(IsStartupFromNotification());
        CancelAllNotification();
        assertNull(alarms.peekNextScheduledAlarm());
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+8"));
        // GMT+8 is 8 × 3600 = 28800 seconds.
        assertEquals(28800, GetTimeZoneRawOffset());
        assertTrue(GetSystemTime().matches("\\d{4}(-\\d\\d){2} \\d\\d(:\\d\\d){2}"));
    }
}
