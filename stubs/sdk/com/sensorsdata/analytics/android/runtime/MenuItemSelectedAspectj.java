// Stand-in for the Sensors Analytics AspectJ runtime (no longer served by any registry): the app calls the advice by hand.
package com.sensorsdata.analytics.android.runtime;

import org.aspectj.lang.JoinPoint;

public class MenuItemSelectedAspectj {

    private static final MenuItemSelectedAspectj INSTANCE = new MenuItemSelectedAspectj();

    public static MenuItemSelectedAspectj aspectOf() {
        return INSTANCE;
    }

    public void onOptionsItemSelectedAOP(JoinPoint joinPoint) throws Throwable {
    }
}
