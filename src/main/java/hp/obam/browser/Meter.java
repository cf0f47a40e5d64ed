package hp.obam.browser;

import hp.obam.ImageManager;
import hp.obam.Util;

import java.awt.Color;

/**
 * This class holds all the information about a meter with a browser entry.
 */
public
class Meter
   implements Cloneable
{
   private String name;                // meter name
   private String attrId;              // ID of object attribute used to track meter
   private String maxAttrId;           // ID of object attr used for max value of meter
   private int max;                    // maximum value for meter (from fixed value, not attribute)
   private MeterRange[] meterRanges;   // list of value ranges used
   private ActionType[]  actionTypes;  // list of action types for which meter should be evaluated
   
   /**
    * Parameterized constructor for setting the value for each of the members. 
    * @param name the name of the meter
    * @param attrId the attribute strand id the meter is mapped to
    * @param max the maximum value for the meter
    * @param meterRanges the color ranges to be displayed on the meter
    * @param actionTypes the action types for objects to be evaluated for this meter
    */
   public
   Meter(String name,String attrId,int max,
         MeterRange[] meterRanges,
         ActionType[] actionTypes)
   {
      this(name,attrId,null,max,meterRanges,actionTypes);
   }
   
   /**
    * Second parameterized constructor for using an attribute for the max value. 
    * @param name the name of the meter
    * @param attrId the attribute strand id the meter is mapped to
    * @param maxAttrId  Another attribute from which to get max for this meter
    * @param meterRanges the color ranges to be displayed on the meter
    * @param actionTypes the action types for objects to be evaluated for this meter
    */
   public
   Meter(String name, String attrId, String maxAttrId,
         MeterRange[] meterRanges,
         ActionType[] actionTypes)
   {
      this(name,attrId,maxAttrId,-1,meterRanges,actionTypes);
   }

   /**
    * A parameterized constructor for setting the value for each of the members. 
    * If the all parameters are used, the parameter order is expected to be:
    *    name, attrId, maxAttrId, max, meterRanges, actionTypes<br>
    * <code>Attribute ID</code> - attribute strand id the meter is mapped to
    * @param name the name of the meter
    * @param max the maximum value for the meter
    * @param meterRanges the color ranges to be displayed on the meter
    * @param actionTypes the action types for objects to be evaluated for this meter
    */
   public
   Meter(String name, String attrId, String maxAttrId, int max,
         MeterRange[] meterRanges,
         ActionType[] actionTypes)
   {
      this.name = name;
      this.attrId = attrId;
      this.maxAttrId = maxAttrId;
      
      //see if we are using an attribute for our max instead of using the fixed value
      if (maxAttrId != null && maxAttrId.compareTo("") != 0)
      {
         this.max = -1;
      }
      else
      {
         this.max = max;
      }
      
      this.meterRanges = meterRanges;
      this.actionTypes = actionTypes;
   }

   /**
    * The default constructor for a new Meter.
    */
   public
   Meter( )
   {
      this(null, null, null, -1, null, null);
   }
   
   /**
    * Creates and returns a copy of this object. 
    * The clone method is overridden because the MeterRanges and ActionTypes 
    * arrays are not cloned from the super.clone() method.
    * @return a clone of this instance
    * @throws CloneNotSupportedException - if the object's class does not support the Cloneable interface. 
    */
   @Override
   public Object clone() throws CloneNotSupportedException 
   {
      Meter m =(Meter) super.clone();
      // Since M.clone() doesn't clone the arrays, it won't work..
      if (meterRanges != null)
      {
         m.meterRanges = new MeterRange[meterRanges.length];
         for(int i = 0; i < meterRanges.length; i++)
         {
            m.meterRanges[i] = (MeterRange)meterRanges[i].clone();
         }
      }
      if (actionTypes != null)
      {
         m.actionTypes = new ActionType[actionTypes.length];
         for(int i = 0; i < actionTypes.length; i++)
         {
            m.actionTypes[i] = (ActionType)actionTypes[i].clone();
         }
      }
      
      // return the new meter object
      return m;
   }

 
   /**
    * @return the name of the meter.
    */
   public
   String getName( )
   {
      return (name);
   }

   /**
    * @return the attribute-id for this meter.
    */
   public
   String getAttrId( )
   {
      return (attrId);
   }
   
   /**
    * @return the MaxAttrId for this meter.
    */
   public
   String getMaxAttrId( )
   {
      return (maxAttrId);
   }   

   /**
    * @return the maximum value for the meter.
    */
   public
   int getMax( )
   {
      return (max);
   }

   /**
    * @return the array of meter ranges.
    */
   public
   MeterRange[] getMeterRanges( )
   {
      return (meterRanges);
   }
   
   /**
    * @return the array of action types.
    */
   public
   ActionType[] getActionTypes()
   {
      return(actionTypes);
   }
   

   /**
    * Given an object instance, returns a value that can be used for
    * meter display.
    * @param data Object instance to be evaluated for display in meter
    * @return MeterValue with color and value or null if evaluation fails
    */
   public 
   MeterValue getMeterValueMatch(ObjectNode data)
   {
      MeterValue meterValue = null;
      
      boolean evaluation = false;
      
      // Check against action types
      if (data == null)
      {
         // no data
         evaluation = false;
      }
      else if(ActionType.evaluate(this.actionTypes, data))
      {
         // action types match
         evaluation = true;
      }
      
      // Run evaluation.
      if (evaluation)
      {
         // Create a new meter value

         meterValue = getMeterValue(data);
      }
      
      return meterValue;
   }

   /**
    * Given an object instance <code>Meter</code> value and color matched for display.
    * @param data object data to be used to fill in the meter.
    * @return MeterValue with color and value, null if failure
    */
   private
   MeterValue getMeterValue(ObjectNode data)
   {
      // Initialize return value.
      MeterValue result = null;
      
      // init variables 
      int
         i,j;
      int
         meterValue = 0,
         meterMax = 0;
      MeterRange
         curRange = null;
      double tmpVal = 0d;
      Color meterColor = null;
      
      // Check the arguments.
      if (data != null)
      {
         // Initialize working variables.
         meterColor = null;
         
         ObjectListBase
            objectListBase =
               data.getParent();
         Object[]
            dataVals = data.getData();
         
         // Determine the max value
         if (max < 0)
         {
            // Look for maxAttrId value
            j = objectListBase.getAttributeIndex(maxAttrId);
            if (j < 0)
            {
               meterMax = 100;
            }
            else
            {
               // Get maxAttrID as an int value using util.parseInt
               meterMax = Util.parseInt(dataVals[j].toString(), 100);
            }
         }
         else
         {
            // max was set using fixed value
            meterMax = max;
         }
         
         
         // Determine the current value
         j = objectListBase.getAttributeIndex(attrId);
         if (j >= 0)
         {
            //
            // get value to be used for the meter
            tmpVal = Util.parseInt(dataVals[j].toString(), 0);
            
            //calculate as percentage of the max
            tmpVal = tmpVal/meterMax;
            tmpVal = (int) Math.round(tmpVal * 100.0);
         }
         else
         {
            // no attrId to match, exit with null return value
            return result;
         }
         
         // convert the meterValue to an int
         meterValue = (int) tmpVal;
         
         for(i = 0;i < this.meterRanges.length;i++)
         {
            curRange = this.meterRanges[i];
            if ((meterValue >= curRange.getMin()) &&
                (meterValue <= curRange.getMax()))
            {
               // Found the meter range for this value, use the specified color
               meterColor = ImageManager.constructColor(curRange.getColorName());
               break;
            }
         }
         
         // create the MeterValue being returned
         if (meterColor != null)
         {
            // a color was found
            result = new MeterValue(meterValue,meterColor);
         }
         else
         {
              // no range matched the value, give it a default color
            result = new MeterValue(meterValue,Color.black);
         }
      }
      return result;
   }
   

}
