package hp.obam.browser;

/**
 * This class holds all the information about a meter ranges.
 */
class MeterRange
   implements Cloneable
{
   
   public final static int METER_MAX_DEFAULT = 100;
   
   /*
    * Instance Member Data 
    */
   public String colorName;
   public int min;
   public int max;
   
   
   public MeterRange(String color, int min, int max)
   {
      this.colorName = color;
      this.min = min;
      this.max = max;
   }
   
   public MeterRange()
   {
      this(null, -1, -1);
   }
   
   /**
    * Creates and returns a copy of this object. 
    * @return a clone of this instance
    * @throws CloneNotSupportedException - if the object's class does not support the Cloneable interface. 
    */
   @Override
   public Object clone() throws CloneNotSupportedException 
   {
      MeterRange r =(MeterRange) super.clone();
      return (r);
   }
   
   public String getColorName()
   {
      return (this.colorName);
   }
   
   public int getMin()
   {
      return (this.min);
   }
   
   public int getMax()
   {
      return (this.max);
   }

}
