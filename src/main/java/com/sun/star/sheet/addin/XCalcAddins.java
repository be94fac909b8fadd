/*
 * Declares the spreadsheet functions the add-in offers to Calc, each taking an XPropertySet first
 * and returning a double, int or String, plus a UNOTYPEINFO table that maps each method name to
 * its index in declaration order. _FinaAddIn implements all but table, gen and pctf by trimming
 * the string arguments (sometimes also lowercasing them), boxing the ints, and handing the
 * resulting Object array to FinaAddInSupport under the method's own name. Each method ending in
 * "ver" repeats its base method's parameters and adds a trailing version string.
 */
package com.sun.star.sheet.addin;

/** UNO interface to the FinA Add-In for Calc
 *
 *  <P>This class is the interface to all FinA add-in functions from within Calc
 */

public interface XCalcAddins extends com.sun.star.uno.XInterface
{
  /**
   * Takes a cell range as its last argument; _FinaAddIn ignores all four arguments and returns the
   * fixed text "#deprecated".
   */
  java.lang.String table (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String code,
    java.lang.String param,
    com.sun.star.table.XCellRange xCellRangeAddress
  );

  /**
   * The numeric functions end with the same period, pFunction, offset tail; the implementation
   * trims every string here and lowercases both bFunction and pFunction, so " Ab " and "ab" reach
   * FinaAddInSupport identically.
   */
  double selbanksvalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String banksName,
    java.lang.String bFunction,
    int period,
    java.lang.String pFunction,
    int offset
  );

  /**
   * Same arguments as selbanksvalue with version added as the seventh array element; the
   * implementation passes version untrimmed while trimming the others.
   */
  double selbanksvaluever (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String banksName,
    java.lang.String bFunction,
    int period,
    java.lang.String pFunction,
    int offset,
    java.lang.String version
  );

  /**
   * Takes a single bankCode where selbanksvalue takes banksName and bFunction; only pFunction is
   * lowercased, so bankCode keeps the case the formula gave it.
   */
  double bankvalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String bankCode,
    int period,
    java.lang.String pFunction,
    int offset
  );

  /**
   * Forwards six elements: the five of bankvalue, then the untrimmed version.
   */
  double bankvaluever (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String bankCode,
    int period,
    java.lang.String pFunction,
    int offset,
    java.lang.String version
  );

  /**
   * Returns text and has no pFunction, so the forwarded array is nodeCode, bankCode, period,
   * offset, with trimming as the only change.
   */
  java.lang.String textvalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String bankCode,
    int period,
    int offset
  );

  java.lang.String textvaluever (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String bankCode,
    int period,
    int offset,
    java.lang.String version
  );

  /**
   * Both peerFunction and pFunction are lowercased by the implementation, while peerGroupCode is
   * only trimmed.
   */
  double peervalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String peerGroupCode,
    java.lang.String peerFunction,
    int period,
    java.lang.String pFunction,
    int offset
  );

  double peervaluever (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String peerGroupCode,
    java.lang.String peerFunction,
    int period,
    java.lang.String pFunction,
    int offset,
    java.lang.String version
  );

  /**
   * Like selbanksvalue without a bank selection, so its forwarded array has five elements.
   */
  double allbanksvalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String bFunction,
    int period,
    java.lang.String pFunction,
    int offset
  );

  double allbanksvaluever (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode,
    java.lang.String bFunction,
    int period,
    java.lang.String pFunction,
    int offset,
    java.lang.String version
  );

  /**
   * func is boxed as an Integer and param goes through neither trimmed nor lowercased, so a null
   * param reaches FinaAddInSupport as null.
   */
  java.lang.String repository (
    com.sun.star.beans.XPropertySet xOptions,
    int func,
    java.lang.String param
  );

  /**
   * _FinaAddIn answers "#deprecated" whatever code holds.
   */
  java.lang.String gen (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String code
  );

  /**
   * The cur functions take only the XPropertySet and send an empty argument array, so the function
   * name is the only input FinaAddInSupport receives for them.
   */
  java.lang.String curpeergroup (
    com.sun.star.beans.XPropertySet xOptions
  );

  java.lang.String curbank (
    com.sun.star.beans.XPropertySet xOptions
  );

  /**
   * Returns int where curbank and curpeergroup return text, so it goes through getIntValue.
   */
  int curperiod (
    com.sun.star.beans.XPropertySet xOptions
  );

  java.lang.String curnode (
    com.sun.star.beans.XPropertySet xOptions
  );
  
  java.lang.String bankname (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String bankCode
  );
  
  /**
   * Count lookup; the trimmed peerGroupCode is the single array element.
   */
  int numofbankspeer (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String peerGroupCode
  );
  
  int numofbanks (
    com.sun.star.beans.XPropertySet xOptions
  );

  java.lang.String nodename (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String nodeCode
  );

  java.lang.String peergroupname (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String peerGroupCode
  );

  /**
   * periodtypename and periodtypecode send identical one-element arrays and differ only in the
   * name they pass.
   */
  java.lang.String periodtypename (
    com.sun.star.beans.XPropertySet xOptions,
    int period
  );
  
  java.lang.String periodtypecode (
    com.sun.star.beans.XPropertySet xOptions,
    int period
  );
  
  /**
   * periodfromdate and periodtodate return text while periodfrom and periodto take the same dt and
   * return int; all four forward dt as a single boxed Integer.
   */
  java.lang.String periodfromdate (
    com.sun.star.beans.XPropertySet xOptions,
    int dt
  );
  
  java.lang.String periodtodate (
    com.sun.star.beans.XPropertySet xOptions,
    int dt
  );
  
  int periodfrom (
    com.sun.star.beans.XPropertySet xOptions,
    int dt
  );
  
  int periodto (
    com.sun.star.beans.XPropertySet xOptions,
    int dt
  );
  
  /**
   * Only code is trimmed; year, quarter and month are boxed in that order behind it, giving a
   * four-element array.
   */
  int period (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String code,
    int year,
    int quarter,
    int month
  );
  
  int curoffset (
    com.sun.star.beans.XPropertySet xOptions
  );
  
  /**
   * Sends period then offset; that element order is the only link to how the values are read on
   * the support side.
   */
  int periodoffset (
    com.sun.star.beans.XPropertySet xOptions,
    int period,
    int offset
  );
  
  int periodnumber (
    com.sun.star.beans.XPropertySet xOptions,
    int period
  );
  
  java.lang.String bankgroupcode (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String bankCode
  );
  
  /**
   * Forwards bankCode then criterionCode, both trimmed.
   */
  java.lang.String bankgroupcodecriterion (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String bankCode,
    java.lang.String criterionCode
  );
  
  /**
   * Three list strings precede the shared tail; bankFieldList, subFieldList and base are trimmed,
   * and pFunction is also lowercased.
   */
  double pctvalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String bankFieldList,
    java.lang.String subFieldList,
    java.lang.String base,
    int period,
    java.lang.String pFunction,
    int offset
  );
  
  double pctvaluever (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String bankFieldList,
    java.lang.String subFieldList,
    java.lang.String base,
    int period,
    java.lang.String pFunction,
    int offset,
    java.lang.String version
  );
  
  /**
   * The only function with an array parameter; unlike the other version-taking functions its
   * version is trimmed, and pFactOcc is placed into the argument array as the same reference.
   */
  double pctvalex (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String expr,
    java.lang.String isexpr,
    java.lang.String base,
    java.lang.String version,
    java.lang.Object[] pFactOcc
  );
  
  /**
   * Never reaches FinaAddInSupport: _FinaAddIn joins the raw arguments with semicolons, so "A", 3,
   * "x", 0 gives "A;3;x;0".
   */
  java.lang.String pctf (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String bankFieldList,
    int period,
    java.lang.String pFunction,
    int offset
  );
  
  java.lang.String curvctvalue (
    com.sun.star.beans.XPropertySet xOptions
  );
  
  /**
   * In the implementation iteration and bFieldList are trimmed, mFields is trimmed and lowercased,
   * and ciFieldList passes through unchanged.
   */
  double vctvalue (
    com.sun.star.beans.XPropertySet xOptions,
    java.lang.String iteration,
    java.lang.String bFieldList,
    java.lang.String ciFieldList,
    java.lang.String mFields
  );
  
  
  /**
   * Indices 0 to 39 match the declaration order of the forty methods above, from table at 0 to
   * vctvalue at 39; adding or moving a method means renumbering this table to stay in step.
   */
  public static final com.sun.star.lib.uno.typeinfo.TypeInfo[] UNOTYPEINFO = {
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "table", 0, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "selbanksvalue", 1, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "selbanksvaluever", 2, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "bankvalue", 3, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "bankvaluever", 4, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "textvalue", 5, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "textvaluever", 6, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "peervalue", 7, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "peervaluever", 8, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "allbanksvalue", 9, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "allbanksvaluever", 10, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "repository", 11, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "gen", 12, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "curpeergroup", 13, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "curbank", 14, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "curperiod", 15, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "curnode", 16, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "bankname", 17, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "numofbankspeer", 18, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "numofbanks", 19, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "nodename", 20, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "peergroupname", 21, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodtypename", 22, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodtypecode", 23, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodfromdate", 24, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodtodate", 25, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodfrom", 26, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodto", 27, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "period", 28, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "curoffset", 29, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodoffset", 30, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "periodnumber", 31, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "bankgroupcode", 32, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "bankgroupcodecriterion", 33, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "pctvalue", 34, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "pctvaluever", 35, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "pctvalex", 36, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "pctf", 37, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "curvctvalue", 38, 0),
    new com.sun.star.lib.uno.typeinfo.MethodTypeInfo(
      "vctvalue", 39, 0)
  };
}
