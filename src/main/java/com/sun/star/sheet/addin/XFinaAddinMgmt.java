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
  
}
