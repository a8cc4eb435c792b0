/*
 * Static wrappers over android.util.Log that always tag messages "H5Game", one per log level.
 */
package com.zenvafen.bggame;

import android.util.Log;

/**
 *
 *  使用LOG，可以有5种等级: VERBOSE、DEBUG、INFO、WARN和ERROR。
 **/

public class LogUtil
{

    public static void v(String msg)
    {
         Log.v("H5Game", msg);
    }

     public static void e(String msg)
    {
        Log.e("H5Game", msg);
    }

    public static void i(String msg)
    {
        Log.i("H5Game", msg);
    }
    public static void d(String msg)
    {
        Log.d("H5Game", msg);
    }
    public static void w(String msg)
    {
        Log.w("H5Game", msg);
    }
}
