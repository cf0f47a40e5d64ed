package hp.obam.browser;

import java.awt.Color;

/**
 * The value of a meter for one object: a percentage of the meter's
 * maximum and the colour of the range the value falls in.
 *
 * @see hp.obam.browser.Meter
 */
public class MeterValue
{
   private int value;
   private Color color;


   /**
    * @param value the meter value as a percentage of its maximum
    * @param color the colour to draw the meter with
    */
   public MeterValue(int value, Color color)
   {
      this.value = value;
      this.color = color;
   }

   public int getValue()
   {
      return (this.value);
   }

   public Color getColor()
   {
      return (this.color);
   }

}
