// Stand-in for the Croppy fork's CroppyTheme (com.elvalia:croppylib), which is not served here.
// Holds the accent colour resource; the stand-in crop screen uses it for the frame and buttons.
package com.elvalia.croppylib.main;

public class CroppyTheme {
    private final int accentColor;

    public CroppyTheme(int accentColor) {
        this.accentColor = accentColor;
    }

    /** A colour resource id (the app passes R.color.purple_700). */
    public int getAccentColor() {
        return accentColor;
    }
}
