/*
 * Stand-in for FBToast (com.tfb.fbtoast), a styled-toast library not served by any reachable Maven
 * repository. Written from the app's callers: each kind shows a plain Android Toast with the text.
 */
package com.tfb.fbtoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages as toasts. The success, warning and error kinds differ only in their
 * styling in the original, which this stand-in leaves out.
 */
public class FBToast {

    /** Same value as {@link Toast#LENGTH_SHORT}. */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    /** Same value as {@link Toast#LENGTH_LONG}. */
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    /** Shows the message of a completed action. */
    public static void successToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    /** Shows a message asking the user to act (e.g. turn on the network). */
    public static void warningToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    /** Shows the message of a failed action. */
    public static void errorToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    private static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
