/*
 * Stand-in for the unit converter that comes with vivo's ads SDK, which no registry serves: dp to
 * pixels from the display density.
 */
package com.tachikoma.core.utility;

import android.content.Context;

public class TKConverter {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
