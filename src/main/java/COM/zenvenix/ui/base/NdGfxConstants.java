package COM.zenvenix.ui.base;

/**
 * NdGfxConstants provides common constant definitions for Ndui
 * graphics.
 */

public interface NdGfxConstants
{
    public static final int ALIGN_FIRST = 1;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_RIGHT = 3;
    public static final int ALIGN_TOP_LEFT = 4;
    public static final int ALIGN_TOP = 5;
    public static final int ALIGN_TOP_RIGHT = 6;
    public static final int ALIGN_BOTTOM_LEFT = 7;
    public static final int ALIGN_BOTTOM = 8;
    public static final int ALIGN_BOTTOM_RIGHT = 9;
    public static final int ALIGN_LAST = 9;

    public static final int IMAGE_ON_FIRST = 1;
    public static final int IMAGE_ON_TOP = 1;
    public static final int IMAGE_ON_BOTTOM = 2;
    public static final int IMAGE_ON_LEFT = 3;
    public static final int IMAGE_ON_RIGHT = 4;
    public static final int IMAGE_ON_LAST = 4;

    public static final int DRAW_STYLE_WRAPLINES = 1;
    public static final int DRAW_STYLE_EMBOSS = 2;
    public static final int DRAW_STYLE_DISABLED = 4;

    public static final int LINE_PLAIN = 0;
    public static final int LINE_RAISED = 1;

    public static final int BORDER_FLAT = 0;
    public static final int BORDER_RAISED = 1;
    public static final int BORDER_LOWERED = 2;
    public static final int BORDER_STEP_UP = 3;
    public static final int BORDER_STEP_DOWN = 4;
    public static final int BORDER_STEP_UP2 = 5;
    public static final int BORDER_STEP_DOWN2 = 6;
    public static final int BORDER_ETCHED_IN = 7;
    public static final int BORDER_ETCHED_OUT = 8;
}
