package hp.obam;

public class Util
{
  /**
   * Replaces occurences of the string 'target' in the string 'text' by
   * the string 'replacement'.
   * Result is the modified string.
   */
  public static String replaceChars
    (String text, String target, String replacement) {

    return replaceChars(text,target,replacement,false);
  }
  
  /**
   * Replaces occurences of the string 'target' in the string 'text' by
   * the string 'replacement'.
   * if onlyOnce is true, only the first occurence is replaced.
   * Result is the modified string.
   */
  public static String replaceChars
    (String text, String target, String replacement, boolean onlyOnce) {

    if (text == null)
      return text;
    int n = text.indexOf(target);
    if (n == -1)
      return text;

    int textLength = text.length();
    int targetLength = target.length();
    StringBuffer result = new StringBuffer(textLength);
    int p = 0;
    while (p < textLength && n != -1) {
      result.append(text.substring(p,n));
      if (replacement != null)
//      Taking care of a "null" replacement string.
        result.append(replacement);
      p = n + targetLength;

      if (onlyOnce)
        n = -1;
      else
        n = text.indexOf(target,p);
    }
    if (p < textLength)
      result.append(text.substring(p));

    return result.toString();
  }
  
  /**
   * Extracts the numeric part in the beginning of the given String.
   */
  private static String extractNumeric(String aString, boolean aAllowDecimal)
  {
    String numeric = aString.trim();
    String result = numeric;

    int l = numeric.length();
    boolean decimalPoint = false;
    int i;
    for (i=0;i<l;i++) {
      char ch = numeric.charAt(i);
      if (!Character.isDigit(ch)
          && !(aAllowDecimal && ch == '.' && !decimalPoint)
          && !(ch == '-' && i == 0))
      {
        if (i > 0)
          result = numeric.substring(0,i);
        else
          result = "";
        break;
      }
      if (ch == '.')
        decimalPoint = true;
    }
    
    return result;
  }
  
  /**
   * Returns the integer represented by the given String.
   * If it starts with a digit, 
   * it takes the integer represented by that digit sequence.
   * In all other cases, returns defValue.
   */
  public static int parseInt(String aString, int aDefValue) 
  {
    String numeric = extractNumeric(aString, false);
    int result = aDefValue;
    if (!numeric.equals(""))
    {
      try
      {
        result = Integer.parseInt(numeric);
      }
      catch (NumberFormatException ex)
      {
      }
    }
    else
    {
      result = aDefValue;
    }
    return result;
  }

  /**
   * Returns the integer represented by the given String.
   * If it starts with a digit, 
   * it takes the integer represented by that digit sequence.
   * If the string is empty or only contains white-space, returns 0.
   * In all other cases, throws NumberFormatException.
   */
  public static int parseInt(String aString) throws NumberFormatException
  {
    String numeric = extractNumeric(aString,false);
    int result = 0;
    if (!numeric.equals(""))
    {
      result = Integer.parseInt(numeric);
    }
    else
    {
      if (aString.trim().length()>0)
        throw new NumberFormatException(aString);
      else
        result = 0;
    }
    return result;
  }
  
  /**
   * Returns the double represented by the given String.
   * If it starts with a digit, it takes the number represented
   * by the digit sequence.
   * If the string is empty or only contains white-space, returns 0.
   * In all other cases, throws NumberFormatException.
   */
  public static double parseDouble(String aString) throws NumberFormatException
  {
    String numeric = extractNumeric(aString,true);
    double result = 0;
    if (!numeric.equals(""))
    {
      result = Double.valueOf(numeric).doubleValue();
    }
    else
    {
      if (aString.trim().length()>0)
        throw new NumberFormatException(aString);
      else
        result = 0;
    }
    return result;
  }
}
