package com.veltevik.myandroidlibrary.utils;

import android.os.Build;

/**
 * Global constants of the library.
 */
public class GlobalConstants
{
    /**
     * Read once at class load; fixed for the life of the process.
     */
    public static final boolean IS_BUILD_VERSION_AT_LEAST_LOLLIPOP_21 = Build.VERSION.SDK_INT >= 21;
}
