package com.veltevik.myandroidlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.format.DateFormat;

import com.veltevik.myandroidlibrary.R;

import java.util.Date;

/**
 * Shared helpers for date and time text, duration text and sound pool creation.
 */
public class MiscMethods
{
    /**
     * Compile-time flags; code guarded by them is dropped from the build while they stay false.
     */
    public static final boolean DEBUG_ON = false;
    public static final boolean LOGS_ON = false;


    public static void log(String message)
    {
    }


    /**
     * Displays date in current system format, e.g. <code>10 June 2015</code> in UK,
     * <code>June 10, 2015</code> in US, <code>2015年6月10日</code> in China.
     */
    public static String getDate(Context context)
    {
        // Uses the device's date settings through the Context, so the same instant can format
        // differently on different devices.
        return DateFormat.getLongDateFormat(context).format(new Date());
    }


    /**
     * Displays date in current system format, e.g. <code>10 June 2015</code> in UK,
     * <code>June 10, 2015</code> in US, <code>2015年6月10日</code> in China, depending on
     * date from unix epoch (aka unix number, that is a <code>long</code> representing
     * milliseconds since 00:00:00 UTC on 1 January 1970).
     */
    public static String getDate(Context context, long unixDate)
    {
        // The value is read as milliseconds, so pass seconds multiplied by 1000.
        return DateFormat.getLongDateFormat(context).format(new Date(unixDate));
        // output depends on Locale
    }


    /**
     * The 24-hour clock format is used for some countries/cultures, and 12-hour format is used
     * for others.
     */
    public static String getTime(Context context)
    {
        // Follows the user's 12/24-hour setting through the Context, not only the Locale.
        return DateFormat.getTimeFormat(context).format(new Date());
        // output depends on Locale
    }


    public static String getTime(Context context, long unixDate)
    {
        return DateFormat.getTimeFormat(context).format(new Date(unixDate));
        // output depends on Locale
    }


    /**
     * Displays seconds as days, hours, minutes and seconds, leaving out days, hours and minutes
     * that are zero, e.g. 86400 seconds is <code>1 day 0 seconds</code>.
     */
    public static String displaySeconds(Context context, long seconds)
    {
        Resources resources = context.getResources();
        String displayedString = "";

        if (seconds / 86400 > 0)
        {
            long days = seconds / 86400;

            // Exactly 1 takes the singular resource; every other count, including 0, takes the
            // plural.
            displayedString = displayedString + days + " "
                    + resources.getString(days == 1 ? R.string.day_singular : R.string.day_plural)
                    + " ";
            seconds = seconds % 86400;
        }

        if (seconds / 3600 > 0)
        {
            long hours = seconds / 3600;

            displayedString = displayedString + hours + " "
                    + resources.getString(hours == 1 ? R.string.hour_singular : R.string.hour_plural)
                    + " ";
            seconds = seconds % 3600;
        }

        if (seconds / 60 > 0)
        {
            long minutes = seconds / 60;

            displayedString = displayedString + minutes + " "
                    + resources.getString(minutes == 1 ? R.string.minute_singular : R.string.minute_plural)
                    + " ";
            seconds = seconds % 60;
        }

        displayedString = displayedString + seconds + " "
                + resources.getString(seconds == 1 ? R.string.second_singular : R.string.second_plural)
                + " ";

        return displayedString;
    }


    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static SoundPool getSoundPool(int maxStreams)
    {
        final SoundPool soundPool;

        // Below API 21 the builder and AudioAttributes do not exist, so the older constructor is
        // needed.
        if (GlobalConstants.IS_BUILD_VERSION_AT_LEAST_LOLLIPOP_21)
        {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(maxStreams)
                    .build();
        }

        else
        {
            // The last argument is the sample-rate converter quality; 0 is the default.
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_NOTIFICATION, 0);
        }

        return soundPool;
    }
}
