/*
 * Stand-in for the pin entry field (com.poovam.pinedittextfield.SquarePinField) of a library not
 * served by any reachable Maven repository. The app uses it only through EditText members
 * (text, enabled, focus, text and editor-action listeners), so it is a plain text field.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field for a short code (e.g. a wallet number); length and input type come from the
 * layout's android: attributes.
 */
public class SquarePinField extends AppCompatEditText {

    public SquarePinField(Context context) {
        super(context);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
