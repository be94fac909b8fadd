package com.sun.star.sheet.addin;

/**
 * Management interface for the FinA Add-in
 */

public interface XFinaAddinMgmt extends com.sun.star.uno.XInterface
{
  
  /**
   * Set the operational mode for the Add-in.
   * 
   * @param mode numeric mode value, e.g. Design mode or Generator mode
   */
  void setMode(int mode);
  
  /**
   * Retrieve function calls captured during invocation time at the
   * FinA UNO Add-in.
   * 
   * @return array of <tt>InvokedFunction</tt> objects containing invocation data.
   */
  InvokedFunction[] getInvokedFunctions();
  
  /**
   * Set the results of function invocations.
   *
   * @param processedResults <tt>InvokedFunction</tt> objects holding the
   *                         results to specific function invocations.
   */
  void setFunctionInvocationResults(InvokedFunction[] processedResults);

  /**
   * Check for existence of invoked functions.
   *
   * @return true, if there are <tt>InvokedFunctions</tt> available,
   *         false otherwise
   */
  boolean isInvokedFunctions();
    
  /**
   * Removes all previously collected invocation data and resets the state
   * of the UNO Add-in.
   */
  void clean();
  
  /**
   * The indices 0 to 4 follow the declaration order of the methods above. Adding, removing or
   * reordering a method means renumbering this table to match.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "setMode", 0, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "getInvokedFunctions", 1, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "setFunctionInvocationResults", 2, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "isInvokedFunctions", 3, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "clean", 4, 0)
  };
}
