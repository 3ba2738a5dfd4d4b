// Stand-in for the Flask colour picker's ColorPickerClickListener (com.github.QuadFlask:colorpicker),
// which is not served here. Called by the dialog's positive button with the picked colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
