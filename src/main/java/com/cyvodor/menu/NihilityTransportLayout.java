/*
 * Pixel layout for the 176x166 transport core screen, in a class that can't be instantiated. The
 * 3x3 filter grid spans x 62..116 and y 17..71, so the 54-wide clear button right below it at y 71
 * matches its width. The side buttons stack at y 17, 40 and 63: an 18-pixel height plus a 5-pixel
 * gap.
 */
package com.cyvodor.menu;

public final class NihilityTransportLayout {
    public static final int IMAGE_WIDTH = 176;
    public static final int IMAGE_HEIGHT = 166;

    public static final int FILTER_X = 62;
    public static final int FILTER_Y = 17;
    public static final int FILTER_COLUMNS = 3;
    public static final int FILTER_ROWS = 3;
    public static final int SLOT_STEP = 18;

    public static final int LEFT_BUTTON_X = 7;
    public static final int RIGHT_BUTTON_X = 121;
    public static final int BUTTON_WIDTH = 48;
    public static final int BUTTON_HEIGHT = 18;
    public static final int BUTTON_ROW_1_Y = 17;
    public static final int BUTTON_ROW_2_Y = 40;
    public static final int BUTTON_ROW_3_Y = 63;

    public static final int CLEAR_BUTTON_X = 62;
    public static final int CLEAR_BUTTON_Y = 71;
    public static final int CLEAR_BUTTON_WIDTH = 54;
    public static final int CLEAR_BUTTON_HEIGHT = 12;

    public static final int PLAYER_INV_X = 8;
    public static final int PLAYER_INV_Y = 84;

    private NihilityTransportLayout() {
    }
}
