package COM.zenvenix.ui.util;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

/**
 * Recolours every pixel that is not fully transparent into a shade of the
 * system control shadow colour, with the shade following the pixel's
 * average grey level.
 */

class PixelFilter extends RGBImageFilter {

  private static final ColorModel colorModel = ColorModel.getRGBdefault();
  private static final int controlShadowRgb = SystemColor.controlShadow.getRGB();
  private static final float hue, saturation, brightness;
  private static final float minBrightness, maxBrightness;
  public static final int darkGrayRgb, grayRgb, lightGrayRgb, whiteRgb;
  public static final int darkGrayLevel, grayLevel, lightGrayLevel;

  static {
    float[] hsb
      = Color.RGBtoHSB(colorModel.getRed(controlShadowRgb),
                       colorModel.getGreen(controlShadowRgb),
                       colorModel.getBlue(controlShadowRgb),
                       null);
    hue = hsb[0];
    saturation = hsb[1];
    brightness = hsb[2];
    minBrightness = brightness;
    maxBrightness = (float)Math.min(brightness * 1.5, 1.0);

    darkGrayRgb = Color.darkGray.getRGB();
    grayRgb = Color.gray.getRGB();
    lightGrayRgb = Color.lightGray.getRGB();
    whiteRgb = Color.white.getRGB();
    darkGrayLevel = PixelFilter.averageLevel(darkGrayRgb);
    grayLevel = PixelFilter.averageLevel(grayRgb);
    lightGrayLevel = PixelFilter.averageLevel(lightGrayRgb);
  }

  private final static int averageLevel(int rgb) {
    return
      (int)Math.rint(
        (colorModel.getRed(rgb)
           + colorModel.getGreen(rgb)
           + colorModel.getBlue(rgb))
           / 3.0);
  }


  public PixelFilter() {
  }


  /**
   * Apply the conversion filter to a single pixel.
   *
   * @param x     Not used.
   * @param y     Not used.
   * @param rgb   Source pixel.
   */

  public int filterRGB(int x, int y, int rgb) {
    if ((rgb & ~0xFFFFFF) == 0) {
      // fully transparent?
      return rgb;
    } else {
      double level
        = Math.min(
            PixelFilter.averageLevel(rgb) / 255.0
              * (maxBrightness - minBrightness)
              + minBrightness,
            PixelFilter.maxBrightness);
      return Color.HSBtoRGB(hue, saturation, (float)level);
    }
  }
}
