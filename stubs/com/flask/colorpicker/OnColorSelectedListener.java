// Stand-in for the Flask colour picker's OnColorSelectedListener (com.github.QuadFlask:colorpicker),
// which is not served here. A single-method interface so Kotlin can pass a lambda.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
