/*
 * Hosts the Unity player and records whether the app was launched from a notification. It also
 * gives static methods for scheduling, repeating and cancelling local notifications through
 * PushHelper, and for reading system time and time zone offset. onCreate hands PushHelper this
 * activity as its context.
 */
package com.obsatix.notifylib;

import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.chameleon.notifies.PushHelper;

public class GameActivity extends UnityPlayerActivity
{
    private static GameActivity instance;
    /**
     * Only ever set to true, never reset, so it stays true for the process lifetime.
     */
    private static boolean startupFromNotification = false;

    static
    {
        // Runs once at class load, before any instance inflates resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        instance = this;
        Log.d("HGLocalPush", "GameActivity.onCreate...");
        PushHelper.getInstance().setAppContext(this);
        if (getIntent() != null)
        {
            // Only the intent that created this activity is checked.
            if (getIntent().hasExtra("HG_Notice"))
                startupFromNotification = true;
        }
        // Done before super.onCreate starts the Unity player, so both are in place when it runs.
        super.onCreate(savedInstanceState);
    }

    public static boolean IsStartupFromNotification()
    {
        Log.d("HGLocalPush", "call IsStartupFromNotification ->" + startupFromNotification);
        return startupFromNotification;
    }

    //静态成员，供 C# 调用 
    public static void PushNotification(int noticeId, int delayTime, String text, String type)
    {
        Log.d("HGLocalPush", "call PushNotification");
        PushHelper.getInstance().pushNotification(noticeId, delayTime, text, type);
    }

    //静态成员，供 C# 调用 
    public static void RepeatNotification(int noticeId, int delayTime, String text, String type, int intervalSeconds)
    {
        Log.d("HGLocalPush", "call RepeatNotification");
        // Same as PushNotification, plus a repeat interval in seconds.
        PushHelper.getInstance().pushNotification(noticeId, delayTime, text, type, intervalSeconds);
    }

    //静态成员，供 C# 调用 
    public static void CancelNotification(int noticeId)
    {
        PushHelper.getInstance().cancelNotification(noticeId);
    }

    //静态成员，供 C# 调用 
    public static void CancelAllNotification()
    {
        PushHelper.getInstance().cancelAll();
    }

    public static String GetSystemTime()
    {
        //获取系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatted in the device's default time zone on a 24-hour clock.
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static int GetTimeZoneRawOffset()
    {
		// 获取当前系统默认时区
		int offset = Calendar.getInstance().getTimeZone().getRawOffset();    // 相对GMT的偏移（毫秒）
        // Integer division truncates; for example, 28800000 ms gives 28800 s. The raw offset
        // ignores daylight saving.
        return offset / 1000;	//  返回单位为秒
    }
}
