package com.sun.star.sheet.addin;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.Any;

/**
 * A helper struct used to transfer function invocation data:
 * the invoked function's name, its arguments and its result.
 */
public class InvokedFunction {
  
	/**
	 * The name of the invoked function, usually as used
	 * in a Calc formula.
	 */
	public String functionName;
	
	/**
	 * The arguments passed to the function at invocation time.
	 * @see com.sun.star.sheet.addin.XCalcAddins
	 */
	public Object[] arguments;
	
	/**
	 * Result captured during invocation time. This holds the result of
	 * the function invocation. It may hold a value of type
	 * <tt>uno.Any.VOID</tt>.
	 */
	public Object result;
	
	/**
	 * Boolean indicator whether the result contained in the attribute
	 * <tt>result</tt> is valid.
	 */
	public boolean resultValid;
	

  /**
   * Type description for the UNO bridge. Each entry names a field and gives its position, 0 to 3,
   * in declaration order. A renamed or reordered field needs the same change here.
   */
  public static final TypeInfo UNOTYPEINFO[] = {
    new MemberTypeInfo(
      "functionName", 0, 0),
    new MemberTypeInfo(
      "arguments", 1, 64),
    new MemberTypeInfo(
      "result", 2, 64),
    new MemberTypeInfo(
      "resultValid", 3, 0)
  };
  
  /**
   * Create an empty <tt>InvokedFunction</tt>.
   */
  public InvokedFunction() {
	// The no-argument form leaves no reference field null: an empty name, a zero-length argument
	// array, Any.VOID as result, and resultValid false.
	functionName = "";
	arguments = new Object[0];
	result = Any.VOID;
  }
  
  /**
   * Create an <tt>InvokedFunction</tt> with each attribute value set.
   * 
   * @param functionName name of the invoked function
   * @param arguments array of arguments passed to the function invocation
   * @param result result of the function invocation
   * @param resultValid boolean indicator whether the <tt>result</tt> is valid
   */
  public InvokedFunction(String functionName,
						 Object[] arguments,
						 Object result,
						 boolean resultValid) {
	this.functionName = functionName;
	// The array reference is stored as given, so later changes by the caller show through.
	this.arguments = arguments;
	this.result = result;
	this.resultValid = resultValid;
  }
}
