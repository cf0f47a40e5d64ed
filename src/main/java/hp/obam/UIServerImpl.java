/*
 * Serves remote UI calls by turning a registered component id, a method name and byte-encoded
 * arguments into a reflective method call. Arguments are decoded through ObamDataHelper, the
 * component is found in a ComponentRegistry (an Obaptor is unwrapped to its component) and the
 * result is encoded back into a one-element byte array list. The method is resolved by name and
 * argument count, first by exact parameter-type match and otherwise by overload resolution that
 * allows wrapper-to-primitive unboxing and widening. A static conversion table and per-call
 * CanidateMethod records hold the state that this resolution shares.
 */
package hp.obam;

import hp.obam.network.UIException;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UIServerImpl
{
  /**
   * Owns every id-to-object mapping that reg, unregister, lookup and UISendData work on.
   */
  private ComponentRegistry itsComponents;
  
  /**
   * Row and column indices of conversionMatrix; the numeric kinds SHORT to DOUBLE are in widening
   * order, so getPriority can subtract two of them to get a widening distance, e.g. INTEGER to
   * DOUBLE gives 3.
   */
  private static final int SHORT = 0, INTEGER = 1, LONG = 2,
                           FLOAT = 3, DOUBLE = 4, BYTE = 5,
                           CHARACTER = 6, BOOLEAN = 7;
  /**
   * Interned so that getEnumType and isWrapperClass can compare interned class names with ==
   * instead of equals.
   */
  private static final String 
    ShortSt     = "java.lang.Short".intern(),
    IntegerSt   = "java.lang.Integer".intern(),
    LongSt      = "java.lang.Long".intern(),
    FloatSt     = "java.lang.Float".intern(),         
    DoubleSt    = "java.lang.Double".intern(),
    ByteSt      = "java.lang.Byte".intern(),
    CharacterSt = "java.lang.Character".intern(),
    BooleanSt   = "java.lang.Boolean".intern();
  
  /**
   * Indexed [argument kind][parameter kind]; true means an argument of the row kind may be unboxed
   * and passed to a parameter of the column kind.
   */
  private static boolean conversionMatrix[][] = null;
  static {
//  Filling the conversion table with the proper values (see java specs).
    conversionMatrix = new boolean [8][8];
    // Each numeric kind widens to itself and to every wider numeric kind, e.g. SHORT reaches SHORT
    // through DOUBLE but not BYTE or CHARACTER.
    for (int i = SHORT; i <= DOUBLE; i++){
      conversionMatrix[i][BYTE] = false;
      conversionMatrix[i][CHARACTER] = false;
      for (int j = i; j <= DOUBLE; j++){
        conversionMatrix[i][j] = true;
      }      
    }   
    for (int i = INTEGER; i < 5; i++){
      for (int j = 0; j < i; j++){
        conversionMatrix[i][j] = false;
      }
    }      
    // BYTE widens to every numeric kind and to itself, but not to CHARACTER.
    for (int i = 0; i < 6; i++){
      conversionMatrix[BYTE][i] = true;
    }
    conversionMatrix[BYTE][CHARACTER] = false;
    // CHARACTER widens to INTEGER through DOUBLE; the later lines add itself and exclude SHORT and
    // BYTE.
    for (int i = 1; i <= 4; i++){
      conversionMatrix[CHARACTER][i] = true;
    }    
    // BOOLEAN converts only to itself, and no other kind converts to BOOLEAN because that column
    // stays false.
    for (int i = 0; i < 7; i++){
      conversionMatrix[BOOLEAN][i] = false;
    }
    conversionMatrix[BOOLEAN][BOOLEAN] = true;
    
    conversionMatrix[CHARACTER][SHORT] = false;
    conversionMatrix[CHARACTER][CHARACTER] = true;
    conversionMatrix[CHARACTER][BYTE] = false;    
  }
  
  private static final long TRACE_LEVEL= Debug.UISEND_TRACE;
  
  public UIServerImpl()
  {
    itsComponents = new ComponentRegistry();
  }
  
  public UIServerImpl(int initialSize)
  {
    itsComponents = new ComponentRegistry(initialSize);
  }
  
  /**
   * Returns the id the registry assigns; callers pass this id to UISendData as aAppCmpId.
   */
  public int reg(Object anAppComponent)
  {
    return itsComponents.register(anAppComponent);
  }
  
  /**
   * Registers under a caller-chosen id instead of one the registry assigns.
   */
  protected void reg(Object anAppComponent, int aIx)
  {
    itsComponents.register(anAppComponent, aIx);
  }
  
  public void unregister( int aUId )
  {
    itsComponents.unregister(aUId);
  }
  
  public void unregisterGroup( Object anAppCmpGrp )
  {
    // Group membership is decided by the organizer from getRegistryOrganizer, so an override of
    // that method changes which objects are dropped here.
    itsComponents.unregisterGroup( anAppCmpGrp, getRegistryOrganizer() );
  }
  
  /**
   * Supply a default method for organizing the objects in the ComponentRegistry.
   * Override this method to use a different method for this.
   */
  protected ComponentRegistryOrganizer getRegistryOrganizer() {
    // An object is in the group when it is the group itself or an Obaptor whose application
    // context is that same group object; both tests compare identity, not equals.
    return new ComponentRegistryOrganizer() {
      public boolean isInGroup( Object anObobj, Object anAppCmpGrp ) {
	if ( anObobj == anAppCmpGrp )
	  return true;
	if ( anObobj instanceof Obaptor
	     && ((Obaptor)anObobj).getAppContext() == anAppCmpGrp )
	  return true;
        return false;
      }
    };
  }
  
  /**
   * Unwraps an Obaptor so that callers and UISendData get the wrapped component, not the adaptor.
   */
  public Object lookup(int aIx) {
    Object o = itsComponents.lookup(aIx);
    if ( o instanceof Obaptor )
      return ((Obaptor)o).getComponent();
    else
      return o;
  }
  
  /**
   * Casts without an instanceof check, unlike lookup.
   */
  public Obaptor lookupObaptor(int aIx) {
    return (Obaptor)itsComponents.lookup(aIx);
  }
  
  /**
   * Returns a one-element array holding the encoded result, or holding null when the method
   * returns null or void; every failure is rethrown as a UIException.
   */
  public byte[][] UISendData(int aAppCmpId, String aMethodSignature, byte[][] aArgList)
    throws UIException
  {
    Class [] paramList = null;
    Object target = null;
    Object [] paramValues = null;
    Method method = null;
    Class c = null;
    try {
//    Convert the arguments and collect their classes
      if (aArgList != null){
        // With a null aArgList, paramList stays null and getMethod looks only for a public method
        // with no parameters.
        int numParams = Array.getLength (aArgList);
        paramList = new Class[numParams];
        paramValues = ObamDataHelper.getObjects(aArgList);
        for(int i = 0; i < numParams; i++)
        {
          // A null argument has no class, so its slot stays null; getMethod then treats it as
          // matching any non-primitive parameter.
          if (paramValues[i] != null)
            paramList[i] = paramValues[i].getClass();
          else
            paramList[i] = null;
        }
      }

      // A null lookup makes the next getClass throw, which the generic handler reports as a
      // UIException.
      target = lookup(aAppCmpId);
      
      c = target.getClass();
      method = getMethod(c, aMethodSignature, paramList); 
      // call the method and get the return object
      byte[][] resultBuffer;
      
      // Invoked on the unwrapped component, so methods are resolved against the component's class
      // and not the Obaptor's.
      Object result = method.invoke(target, paramValues);
      
      if (result != null){
        resultBuffer = new byte[1][];
        resultBuffer[0] = ObamDataHelper.getBytes(result);
      }    
      else {
        resultBuffer = new byte[1][];
        resultBuffer[0] = null;
      }
      return (resultBuffer);
    }
    catch (InvocationTargetException e) {
      // Logs the exception the invoked method itself threw, since the wrapper alone hides it.
      Throwable ee = e.getTargetException();
      Debug.devError(ee.toString());
      ee.printStackTrace();
      throw new UIException("Exception thrown in UISendData: " + e);
    }
    catch (NoSuchMethodException e){
      // Logs the method name and each decoded argument class so the failed overload lookup can be
      // diagnosed.
      Debug.devError("Exception thrown in UISendData: " + e);
      Debug.devError("This method <" + aMethodSignature + ">");
      Debug.devError("With the parameters: <");
      for (int i = 0 ; paramList != null && i < paramList.length; i++){
        if (paramList[i]!= null)
          Debug.devError(paramList[i].getName() + " ");
        else
          Debug.devError("null ");
      }
      Debug.devError(">");
    
      Debug.devError("could not be found in class " + c.getName());
      e.printStackTrace();
      throw new UIException("Exception thrown in UISendData: " + e);
    }
    catch (Exception e){
      // Also catches runtime failures such as a missing component or a decoding error.
      Debug.devError("Exception thrown in UISendData: " + e);
      throw new UIException("Exception thrown in UISendData: " + e);
    }
  }

  /**
   * Scans the public methods from last to first, keeps those with the right name and parameter
   * count as candidates, and stops at the first one whose parameter class names equal the argument
   * class names. Without an exact match the candidates go through getMostSpecificMethod, and
   * reflection or conversion failures surface as NoSuchMethodException.
   */
  private Method getMethod(Class aTargetClass, String aMethodName, Class[] aArgTypes)
    throws NoSuchMethodException, ObamException
  {
    int numCanidates = -1;
    Method[] canidates = null;
    Method result = null;
    int canidateMethodsIndx = 0;
    
    try {
//    See if it's the exact method.
      if (aArgTypes == null){
        result = aTargetClass.getMethod(aMethodName, aArgTypes);
        numCanidates = 0;
      }
      else{
        canidates = aTargetClass.getMethods();
        if (canidates == null)
          throw new NullPointerException("UIServerImpl.getMethod(...): No methods " +
                                         "exist for " + aTargetClass.getName() + ".");
        int numMethods = Array.getLength(canidates);
        int questionedNumParams = Array.getLength(aArgTypes);
        CanidateMethod[] canidateMethods = new CanidateMethod[numMethods];
        canidateMethodsIndx = 0;
        boolean foundExactMatch = false;
        for(int i = numMethods - 1; i >= 0 && !foundExactMatch; i--){
          if (canidates[i].getName().equals(aMethodName)){
            Class [] methodParams = canidates[i].getParameterTypes();
            int numParams = 0;
            if (methodParams != null)
              numParams = methodParams.length;
            if (numParams == questionedNumParams){
              canidateMethods[canidateMethodsIndx] = new CanidateMethod(); 
              canidateMethods[canidateMethodsIndx++].itsReference = canidates[i];
              // A candidate is recorded before its exact-match test, so the candidate count stays
              // correct when the loop stops early.
              if (isExactMatch(methodParams, aArgTypes)){
                result = canidateMethods[canidateMethodsIndx - 1].itsReference;
                foundExactMatch = true; 
              } 
            }
          }
        }
        if (canidateMethodsIndx <= 0){
          throw new NoSuchMethodException("UIServerImpl.UISendData.getMethods: No method found " +
                                          "with the same name or number of arguments."); 
        }
        numCanidates = canidateMethodsIndx;
        if (!foundExactMatch){
          result = getMostSpecificMethod(canidateMethods, numCanidates, aArgTypes);
        }
      }
    }
    catch( SecurityException e ) {
      throw new NoSuchMethodException(e.toString());
    }
    catch( IllegalAccessException e ) {
      throw new NoSuchMethodException(e.toString());
    }
    catch( InstantiationException e ) {
      throw new NoSuchMethodException("UIServerImpl::getMethod " + e.toString());
    }
    return (result);
  }
  
  /**
   * Compares class names position by position; any null argument makes the match fail, so calls
   * with null arguments always go through overload resolution. Both arrays must have the same
   * length, which getMethod ensures.
   */
  private boolean isExactMatch(Class [] aParamTypeList, Class[] aQuestionParamTypeList)
  {
    boolean result = true;
    for (int i = 0; i < aParamTypeList.length && result; i++){
      if (aQuestionParamTypeList[i] != null){
        if (!(aParamTypeList[i].getName()).equals(aQuestionParamTypeList[i].getName()))
          result = false;
      }
      else
        result = false;
   }
    return (result);
  }
   
  /**
   * Both classes must map to a kind in getEnumType; isAssignable only calls this with a primitive
   * parameter and a wrapper argument, so both do.
   */
  private static boolean isCompatible(Class aArgType, Class aParamType)
    throws InstantiationException, IllegalAccessException
  {  
    int enumArgType = getEnumType(aArgType);
    int enumParamType = getEnumType(aParamType);
    return (conversionMatrix[enumArgType][enumParamType]);
  }

  /**
   * A primitive is matched through isAssignableFrom, which for primitive classes holds only for
   * the same primitive, and a wrapper is matched by its name; so int and Integer both give
   * INTEGER, and any other class throws IllegalArgumentException.
   */
  private static int getEnumType( Class aType )
    throws IllegalArgumentException
  {
    String typeName = aType.getName().intern();
    if (aType.isAssignableFrom(Integer.TYPE) || typeName == IntegerSt){
      return (INTEGER);
    }
    else if (aType.isAssignableFrom(Long.TYPE) || typeName == LongSt){
      return (LONG);
    }
    else if (aType.isAssignableFrom(Float.TYPE) || typeName == FloatSt){
      return(FLOAT);
    }
    else if (aType.isAssignableFrom(Double.TYPE) || typeName == DoubleSt){
      return (DOUBLE);
    }
    else if (aType.isAssignableFrom(Byte.TYPE) || typeName == ByteSt){
      return(BYTE);
    }
    else if (aType.isAssignableFrom(Short.TYPE) || typeName ==  ShortSt){
      return (SHORT);
    }
    else if (aType.isAssignableFrom(Character.TYPE) || typeName == CharacterSt){
      return (CHARACTER);
    }
    else if (aType.isAssignableFrom(Boolean.TYPE) || typeName == BooleanSt){
      return (BOOLEAN);
    }
    else
      throw new IllegalArgumentException("getEnumType: Not an Enumerated type:" + aType.getName());
  }     

  private static boolean isWrapperClass(Class aType)
    throws InstantiationException, IllegalAccessException
  {
    String className = aType.getName().intern();
//  Compare the string names since a true Class compare may be heavy duty!
    if (className == ShortSt){
      return (true);
    }
    else if (className == IntegerSt){
      return (true);
    }
    else if (className == LongSt){
      return (true);
    }
    else if (className == FloatSt){
      return (true);
    }
    else if (className == DoubleSt){
      return (true);
    }
    else if (className == ByteSt){
      return (true);
    }
    else if (className == CharacterSt){
      return (true);
    }
    else if (className == BooleanSt){
      return (true);
    }
    else
      return(false);
  }
  
  /**
   * Keeps only candidates that accept the argument types, then for each one counts how many other
   * candidates' signatures it would also accept. A higher count means a more general method; e.g.
   * with foo(Object) and foo(String) and a String argument, foo(Object) accepts String and its
   * count rises from -1 to 0, so foo(String) stays lowest and wins.
   */
  private Method getMostSpecificMethod(CanidateMethod[] aCanidateMethods,
                                       int aNumCanidates, Class[] aParams)
    throws IllegalAccessException, InstantiationException, ObamException,
           NoSuchMethodException
  {
    Method result = null;
    CanidateMethod[] assignableCanidateMethods
      = getAssignableCanidateMethods(aCanidateMethods, aNumCanidates, aParams);
    if (assignableCanidateMethods == null)
      throw new NoSuchMethodException("Couldn't find any assignable canidate methods");
    if (assignableCanidateMethods.length > 1){
      for (int i = 0; i < assignableCanidateMethods.length; i++){
        for (int j = 0; j < assignableCanidateMethods.length; j++){
          if (j != i && isAssignable (assignableCanidateMethods[i], assignableCanidateMethods[j]))
            assignableCanidateMethods[i].itsAssignments++;
        }
      }
      result = getMostSpecificMethod(assignableCanidateMethods, aParams);
    }
    else{
      result = assignableCanidateMethods[0].itsReference;
    }
    return( result );
  }
  
  /**
   * Returns null instead of an empty array when no candidate accepts the arguments, which the
   * caller turns into a NoSuchMethodException.
   */
  private CanidateMethod [] getAssignableCanidateMethods(CanidateMethod [] aCanidateMethods,
                                                         int aNumCanidates, Class[] aQuestionParams)
    throws InstantiationException, IllegalAccessException
  {
    CanidateMethod [] assignableCanidateMethods = new CanidateMethod[aNumCanidates];
    CanidateMethod [] result = null;
    int indx = 0;
    for (int i = 0; i < aNumCanidates; i++){
      if(isAssignable(aCanidateMethods[i], aQuestionParams))
        assignableCanidateMethods[indx++] = aCanidateMethods[i];  
    }
    if (indx > 0){
      result = new CanidateMethod[indx];
      for (int i = 0; i < indx; i++){
          result[i] = assignableCanidateMethods[i];
      }
    }
    return (result);
  }
  
  /**
   * Each non-null argument must be assignable to its parameter directly or be a wrapper that
   * conversionMatrix lets convert to a primitive parameter; a null argument fails only against a
   * primitive parameter. For example Integer fits long, but Long does not fit int.
   */
  private boolean isAssignable(CanidateMethod aCanidateMethod, Class[] aSignature)
    throws IllegalAccessException, InstantiationException
  {
    Class [] parameters = aCanidateMethod.itsReference.getParameterTypes();
    boolean fail = false;
    for(int j = 0; j < parameters.length && !fail; j++){
      if (aSignature[j] != null){
        if (!parameters[j].isAssignableFrom(aSignature[j])){
          if (parameters[j].isPrimitive() && isWrapperClass(aSignature[j])){
            if (!isCompatible(aSignature[j], parameters[j]))
            fail = true;
          }
          else
            fail = true;
        }
      }
      else if (parameters[j].isPrimitive()){
        fail = true;
      }              
    }
    boolean result;
    if (!fail)
      result = true;
    else
      result = false;
    return (result);
  }
  
  /**
   * True when aM1's parameters accept aM2's parameter types, meaning aM1 is at least as general as
   * aM2.
   */
  private boolean isAssignable(CanidateMethod aM1, CanidateMethod aM2)
    throws IllegalAccessException, InstantiationException
  {
    Class[] sig = aM2.itsReference.getParameterTypes();
    return (isAssignable(aM1, sig));
  }
  
  /**
   * Keeps the candidates with the lowest assignment count; if several tie, each gets a priority
   * summed over its primitive and wrapper parameters through getPriority, and the lowest priority
   * wins. E.g. for foo(int) and foo(long) called with an Integer, the priorities are 0 and 1, so
   * foo(int) is chosen.
   */
  private Method getMostSpecificMethod(CanidateMethod[] canidateMethods, Class[] params)
    throws IllegalAccessException, InstantiationException, NoSuchMethodException
  {
    CanidateMethod [] betselMethods = new CanidateMethod[canidateMethods.length];
    int indx = 0;
    Method result = null;
    int lowVal = Integer.MAX_VALUE;
    boolean ambiguous = false;
    // Finding a lower count resets indx, which drops the earlier tied candidates.
    for (int i = 0; i < canidateMethods.length; i++){
      if (canidateMethods[i].itsAssignments < lowVal){
        indx = 0;
        betselMethods[indx++] = canidateMethods[i];
        lowVal = canidateMethods[i].itsAssignments;
      }
      else if (canidateMethods[i].itsAssignments == lowVal){
        betselMethods[indx++] = canidateMethods[i];
      }
    }  
    if (indx > 1){
      Class[] signature;
      lowVal = Integer.MAX_VALUE;
      result = null;
      ambiguous = false;
      for (int j = 0; j < indx; j++){
        signature = betselMethods[j].itsReference.getParameterTypes();
        for (int k = 0; k < signature.length; k++){
          // Only primitive and wrapper parameters add priority; a candidate without any keeps
          // Integer.MAX_VALUE, which counts as a tie at the start value, so when all tied
          // candidates are like that the call is reported as ambiguous.
          if (signature[k].isPrimitive() || isWrapperClass(signature[k])){
            if (betselMethods[j].itsPriority == Integer.MAX_VALUE)
              betselMethods[j].itsPriority = 0;
            betselMethods[j].itsPriority += getPriority(params[k], signature[k]);
          }
        }
        // A strictly lower priority clears an earlier tie, so the call is ambiguous only when the
        // lowest priority is shared.
        if (betselMethods[j].itsPriority < lowVal){
          lowVal = betselMethods[j].itsPriority;
          result = betselMethods[j].itsReference;
          ambiguous = false;
        }
        else if (betselMethods[j].itsPriority == lowVal){
          ambiguous = true;
        }
      }
    }
    else
      result = betselMethods[0].itsReference;
    if (!ambiguous)
      return (result);
    else
      throw new NoSuchMethodException(" UIServer.getMostSpecificCanidate(...): Ambiguous method signature.");
  }

  /**
   * Gives the cost of converting the argument kind to the parameter kind, where 0 means the same
   * kind; a null argument costs 0.
   */
  private int getPriority(Class aQuestType, Class aParamType)
    {
    int result = 0;
    int enumType;
//  Unboxing is to the same type, or to a widened primitive type; nothing else.
//  See also the type conversion matrix under UIServerImpl "Widening primitive type conversion"
    if (aQuestType != null)
    {
      switch(getEnumType(aQuestType))
      {
        // Byte to byte costs 0, otherwise the parameter index plus one, e.g. byte to int costs 2.
        case (BYTE):
          enumType = getEnumType(aParamType);
          if (enumType == BYTE)
            result = 0;
          else
            result = getEnumType(aParamType) + 1;
          break;
        case (BOOLEAN):
          result = 0;
          break;
        // Char to char costs 0, otherwise the parameter index, e.g. char to int costs 1.
        case (CHARACTER):
          enumType = getEnumType(aParamType);
          if (enumType == CHARACTER)
            result = 0;
          else
            result = enumType;
          break;
        case (SHORT):
        case (INTEGER):
        case (LONG):
        case (FLOAT):
        case (DOUBLE):
        default:
          // The distance along the widening order, e.g. short to double costs 4 and int to int
          // costs 0.
          result = getEnumType(aParamType) - getEnumType(aQuestType);
          break;          
      }
    }  
    return (result);
  }
  
  /**
   * Per-call record of one overload candidate with its working scores, created fresh by getMethod
   * for each resolution.
   */
  private class CanidateMethod
  {
    public Method itsReference;
    /**
     * Integer.MAX_VALUE marks that no primitive or wrapper parameter has added priority yet.
     */
    public int itsPriority = Integer.MAX_VALUE;
    /**
     * Starts at -1 and only the relative counts between candidates matter.
     */
    public int itsAssignments = -1;
    CanidateMethod (Method aMethod){
      itsReference = aMethod;
    }
    CanidateMethod (){}
  }
}
