// Stand-in for the aspect-ratio list of the Croppy fork (com.elvalia:aspectratiorecyclerviewlib),
// which is not served here. The ten values ImageEditingActivity passes to CropRequest.Manual; each
// carries a width:height ratio and a label that the stand-in crop screen shows as a button.
package com.elvalia.aspectratiorecyclerviewlib.aspectratio.model;

public enum AspectRatio {
    ASPECT_INS_STORY(9f, 16f, "Story"),
    ASPECT_4_3(4f, 3f, "4:3"),
    ASPECT_FACE_POST(1.91f, 1f, "Post"),
    ASPECT_FACE_COVER(2.63f, 1f, "Cover"),
    ASPECT_1_2(1f, 2f, "1:2"),
    ASPECT_YOU_COVER(16f, 9f, "16:9"),
    ASPECT_TWIT_POST(2f, 1f, "2:1"),
    ASPECT_TWIT_HEADER(3f, 1f, "3:1"),
    ASPECT_A_4(210f, 297f, "A4"),
    ASPECT_A_5(148f, 210f, "A5");

    private final float widthRatio;
    private final float heightRatio;
    private final String label;

    AspectRatio(float widthRatio, float heightRatio, String label) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.label = label;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public String getLabel() {
        return label;
    }
}
