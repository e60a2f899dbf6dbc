/*
 * Pixel positions and sizes for the terminal screen, held as constants in a class that can't be
 * instantiated. The X and Y values sit in the same space as IMAGE_WIDTH 248 and IMAGE_HEIGHT 231,
 * so negative values or values past those bounds place glow strips and shard decorations outside
 * the panel.
 */
package com.cyvodor.menu;

public final class NihilityTerminalLayout {
    public static final int IMAGE_WIDTH = 248;
    public static final int IMAGE_HEIGHT = 231;

    public static final int TITLE_X = 8;
    public static final int TITLE_Y = 6;
    public static final int VAULT_STATUS_X = 8;
    public static final int VAULT_STATUS_Y = 18;
    public static final int INVENTORY_LABEL_X = 8;
    public static final int INVENTORY_LABEL_Y = 140;

    /**
     * The search row lines up along y 32 with 4-pixel gaps: search 8..104, sort 108..150, clear
     * 154..170, with the scrollbar at x 172 just after it.
     */
    public static final int SEARCH_X = 8;
    public static final int SEARCH_Y = 32;
    public static final int SEARCH_WIDTH = 96;
    public static final int SEARCH_HEIGHT = 16;
    /**
     * A second search width, 20 pixels narrower than SEARCH_WIDTH, for screens that choose the
     * shorter field.
     */
    public static final int SEARCH_JEI_WIDTH = 76;
    public static final int SORT_BUTTON_X = 108;
    public static final int SORT_BUTTON_Y = 32;
    public static final int SORT_BUTTON_WIDTH = 42;
    public static final int SORT_BUTTON_HEIGHT = 16;
    public static final int CLEAR_SEARCH_X = 154;
    public static final int CLEAR_SEARCH_Y = 32;
    public static final int CLEAR_SEARCH_SIZE = 16;

    /**
     * The settings buttons stack in one column: chunkload at y 13..28 and protection at y 31..46.
     * The help button ends at x 236 (224 + 12), matching the right edge of the 52-wide buttons
     * above it.
     */
    public static final int CHUNKLOAD_BUTTON_X = 184;
    public static final int CHUNKLOAD_BUTTON_Y = 13;
    public static final int CHUNKLOAD_BUTTON_WIDTH = 52;
    public static final int CHUNKLOAD_BUTTON_HEIGHT = 15;
    public static final int PROTECTION_BUTTON_X = 184;
    public static final int PROTECTION_BUTTON_Y = 31;
    public static final int PROTECTION_BUTTON_WIDTH = 52;
    public static final int PROTECTION_BUTTON_HEIGHT = 15;
    public static final int HELP_BUTTON_X = 224;
    public static final int HELP_BUTTON_Y = 47;
    public static final int HELP_BUTTON_WIDTH = 12;
    public static final int HELP_BUTTON_HEIGHT = 11;
    public static final int SETTINGS_LABEL_X = 184;
    public static final int SETTINGS_LABEL_Y = 4;

    public static final int STORAGE_X = 8;
    public static final int STORAGE_Y = 55;
    /**
     * Each slot step is 18 pixels: a 16-pixel inner area plus a 1-pixel frame on each side. Nine
     * steps from STORAGE_X end at 170, just left of SCROLLBAR_X.
     */
    public static final int SLOT_STEP = 18;
    public static final int SLOT_INNER_SIZE = 16;
    public static final int SLOT_FRAME_OFFSET = 1;
    public static final int SCROLLBAR_X = 172;
    public static final int SCROLLBAR_Y = 55;
    public static final int SCROLLBAR_WIDTH = 4;

    public static final int CRAFT_GRID_X = 181;
    public static final int CRAFT_GRID_Y = 94;
    /**
     * The result sits one SLOT_STEP right of CRAFT_GRID_X (181 + 18 = 199).
     */
    public static final int CRAFT_RESULT_X = 199;
    public static final int CRAFT_RESULT_Y = 164;
    public static final int CRAFTING_LABEL_X = 181;
    public static final int CRAFTING_LABEL_Y = 83;

    public static final int PLAYER_INV_X = 8;
    public static final int PLAYER_INV_Y = 149;
    public static final int STATS_TEXT_X = 181;
    public static final int STATS_TEXT_Y = 183;
    public static final int SORT_TEXT_X = 181;
    public static final int SORT_TEXT_Y = 193;
    public static final int CAPACITY_BAR_X = 181;
    public static final int CAPACITY_BAR_Y = 207;
    /**
     * The bar spans x 181..235, the same left edge as the crafting and stats text columns.
     */
    public static final int CAPACITY_BAR_WIDTH = 54;
    public static final int CAPACITY_BAR_HEIGHT = 3;

    public static final int CONFIRM_YES_X = 64;
    public static final int CONFIRM_YES_Y = 132;
    public static final int CONFIRM_NO_X = 130;
    public static final int CONFIRM_NO_Y = 132;
    public static final int CONFIRM_BUTTON_WIDTH = 54;
    public static final int CONFIRM_BUTTON_HEIGHT = 18;
    /**
     * The confirmation panel spans x 48..200, so its centre at 124 is half of IMAGE_WIDTH. The yes
     * (64..118) and no (130..184) buttons sit 16 pixels in from each side, 12 pixels apart, and
     * end at y 150, 6 pixels above the panel bottom at 156.
     */
    public static final int CONFIRM_PANEL_X = 48;
    public static final int CONFIRM_PANEL_Y = 74;
    public static final int CONFIRM_PANEL_WIDTH = 152;
    public static final int CONFIRM_PANEL_HEIGHT = 82;
    public static final int CONFIRM_TITLE_Y = 84;
    /**
     * The message area runs from 60 to 188, which leaves 12 pixels of margin inside each panel
     * edge.
     */
    public static final int CONFIRM_MESSAGE_X = 60;
    public static final int CONFIRM_MESSAGE_Y = 102;
    public static final int CONFIRM_MESSAGE_WIDTH = 128;

    /**
     * Each glow strip lies 2 pixels off the panel edge on its side: left at x -4..-2, right from
     * 250 (248 + 2), top at y -4..-2, bottom from 233 (231 + 2).
     */
    public static final int LEFT_GLOW_X = -4;
    public static final int LEFT_GLOW_Y = 6;
    public static final int LEFT_GLOW_WIDTH = 2;
    public static final int LEFT_GLOW_HEIGHT = 215;
    public static final int RIGHT_GLOW_X = 250;
    public static final int RIGHT_GLOW_Y = 12;
    public static final int RIGHT_GLOW_WIDTH = 2;
    public static final int RIGHT_GLOW_HEIGHT = 203;
    public static final int TOP_GLOW_X = 8;
    public static final int TOP_GLOW_Y = -4;
    public static final int TOP_GLOW_WIDTH = 232;
    public static final int TOP_GLOW_HEIGHT = 2;
    public static final int BOTTOM_GLOW_X = 12;
    public static final int BOTTOM_GLOW_Y = 233;
    public static final int BOTTOM_GLOW_WIDTH = 224;
    public static final int BOTTOM_GLOW_HEIGHT = 2;

    /**
     * The source coordinates below fall on a 32-pixel grid inside this 96x64 atlas, three cells
     * across and two down. No shard is larger than 28 pixels, so each one stays within its cell.
     */
    public static final int SHARD_ATLAS_WIDTH = 96;
    public static final int SHARD_ATLAS_HEIGHT = 64;

    /**
     * The shards lie wholly outside the panel: the left ones end at x -4 (for example -27 + 23),
     * the top one ends at y -1, and the right and bottom ones start beyond 248 and 231.
     */
    public static final int SHARD_LEFT_TOP_X = -27;
    public static final int SHARD_LEFT_TOP_Y = 10;
    public static final int SHARD_LEFT_TOP_SOURCE_X = 0;
    public static final int SHARD_LEFT_TOP_SOURCE_Y = 0;
    public static final int SHARD_LEFT_TOP_WIDTH = 23;
    public static final int SHARD_LEFT_TOP_HEIGHT = 23;

    public static final int SHARD_RIGHT_TOP_X = 266;
    public static final int SHARD_RIGHT_TOP_Y = 70;
    public static final int SHARD_RIGHT_TOP_SOURCE_X = 32;
    public static final int SHARD_RIGHT_TOP_SOURCE_Y = 0;
    public static final int SHARD_RIGHT_TOP_WIDTH = 22;
    public static final int SHARD_RIGHT_TOP_HEIGHT = 22;

    public static final int SHARD_LEFT_MIDDLE_X = -22;
    public static final int SHARD_LEFT_MIDDLE_Y = 142;
    public static final int SHARD_LEFT_MIDDLE_SOURCE_X = 64;
    public static final int SHARD_LEFT_MIDDLE_SOURCE_Y = 0;
    public static final int SHARD_LEFT_MIDDLE_WIDTH = 18;
    public static final int SHARD_LEFT_MIDDLE_HEIGHT = 28;

    public static final int SHARD_RIGHT_BOTTOM_X = 258;
    public static final int SHARD_RIGHT_BOTTOM_Y = 166;
    public static final int SHARD_RIGHT_BOTTOM_SOURCE_X = 0;
    public static final int SHARD_RIGHT_BOTTOM_SOURCE_Y = 32;
    public static final int SHARD_RIGHT_BOTTOM_WIDTH = 20;
    public static final int SHARD_RIGHT_BOTTOM_HEIGHT = 26;

    public static final int SHARD_TOP_X = 42;
    public static final int SHARD_TOP_Y = -19;
    public static final int SHARD_TOP_SOURCE_X = 32;
    public static final int SHARD_TOP_SOURCE_Y = 32;
    public static final int SHARD_TOP_WIDTH = 26;
    public static final int SHARD_TOP_HEIGHT = 18;

    public static final int SHARD_BOTTOM_X = 112;
    public static final int SHARD_BOTTOM_Y = 235;
    public static final int SHARD_BOTTOM_SOURCE_X = 64;
    public static final int SHARD_BOTTOM_SOURCE_Y = 32;
    public static final int SHARD_BOTTOM_WIDTH = 20;
    public static final int SHARD_BOTTOM_HEIGHT = 24;

    private NihilityTerminalLayout() {
    }
}
