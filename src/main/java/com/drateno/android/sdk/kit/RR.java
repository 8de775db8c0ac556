/*
 * Looks up resource ids by name and type in the context's own package.
 */
package com.drateno.android.sdk.kit;

import android.content.Context;

/**
 * Resource ids by name in the app's package.
 */
public class RR {
    public static int id(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name and type exists. Callers receive
        // that 0 unchanged.
        return identifier(context, name, "id");
    }

    public static int layout(Context context, String name) {
        return identifier(context, name, "layout");
    }

    public static int drawable(Context context, String name) {
        return identifier(context, name, "drawable");
    }

    /**
     * Package-private, so classes in this package can ask for other types, such as the raw config
     * resource.
     */
    static int identifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
