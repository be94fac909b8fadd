/*
 * Implements the add-in component Calc loads: _FinaAddIn answers most spreadsheet functions by
 * trimming and sometimes lowercasing their arguments into an Object array and asking
 * FinaAddInSupport for a double, int or String under the function's name. Its management calls
 * read and write invocation data through that same support object, and it also answers the XAddIn
 * naming and description queries and XServiceInfo for two service names. The outer class's static
 * __getServiceFactory and __writeRegistryServiceInfo are the entry points the UNO Java loader uses
 * to create _FinaAddIn and register it under those services.
 */
package fina.addin;

import com.sun.star.sheet.addin.InvokedFunction;

/**
 * Holds no state of its own; it groups the component class with the static registration hooks.
 */
public class FinaAddIn {
  /**
   * WeakBase supplies the XWeak and XTypeProvider plumbing, so only the listed interfaces' methods
   * are written here.
   */
  public static class _FinaAddIn extends com.sun.star.lib.uno.helper.WeakBase
    implements com.sun.star.sheet.addin.XCalcAddins,
               com.sun.star.sheet.addin.XFinaAddinMgmt,
               com.sun.star.sheet.XAddIn,
               com.sun.star.lang.XServiceName,
               com.sun.star.lang.XServiceInfo
  {
    /**
     * Returned by getServiceName and listed first by getSupportedServiceNames; __getServiceFactory
     * and __writeRegistryServiceInfo repeat the same literal instead of using this constant, so a
     * rename has to change them too.
     */
    private static final java.lang.String aFinaService =
      "com.sun.star.sheet.addin.CalcAddins";
    /**
     * Standard Calc add-in service name, reported alongside aFinaService by
     * getSupportedServiceNames and supportsService.
     */
    private static final java.lang.String aAddInService =
      "com.sun.star.sheet.AddIn";
    /**
     * Must equal the implName that __getServiceFactory compares against, or no factory is handed
     * out.
     */
    private static final java.lang.String aImplName =
      "fina.addin.FinaAddIn";
    /**
     * Null until Calc calls setLocale; only getLocale reads it.
     */
    private com.sun.star.lang.Locale aFuncLocale;
    
    /**
     * Every function and management call goes through this object, obtained once in the
     * constructor.
     */
    private FinaAddInSupport addInSupport;
    
    public _FinaAddIn(com.sun.star.lang.XMultiServiceFactory xFactory) {
      addInSupport = FinaAddInSupport.getInstance();
    }
    
    /* (non-Javadoc)
     * @see com.sun.star.sheet.addin.XFinaAddinMgmt#setMode(int)
     */
    public void setMode(int addinMode) {
      // addinMode indexes FinaAddInMode's table: 0 selects DESIGN_MODE, 1 selects GENERATOR_MODE,
      // and any other value such as 2 or -1 throws ArrayIndexOutOfBoundsException before
      // setAddinMode is reached.
      addInSupport.setAddinMode(FinaAddInMode.mode(addinMode));
    }
    

    /* (non-Javadoc)
     * @see com.sun.star.sheet.addin.XFinaAddinMgmt#getInvokedFunctions()
     */
    public com.sun.star.sheet.addin.InvokedFunction[] getInvokedFunctions() {
      return addInSupport.getInvokedFunctions();
    }
    
    /* (non-Javadoc)
     * @see com.sun.star.sheet.addin.XFinaAddinMgmt#setFunctionInvocationResults(com.sun.star.sheet.addin.InvokedFunction[])
     */
    public void setFunctionInvocationResults(InvokedFunction[] results) {
      // Forwarded without any check, so a null or empty results array reaches FinaAddInSupport as
      // is.
      addInSupport.setInvokedFunctionResults(results);
    }
    
    /* (non-Javadoc)
     * @see com.sun.star.sheet.addin.XFinaAddinMgmt#isInvokedFunctions()
     */
    public boolean isInvokedFunctions() {
      return addInSupport.isInvokedFunctions();
    }

    /* (non-Javadoc)
     * @see com.sun.star.sheet.addin.XFinaAddinMgmt#clean()
     */
    public void clean() {
      addInSupport.clean();
    }
    
    public double allbanksvalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String bFunction,
      int period,
      java.lang.String pFunction,
      int offset
    ){
      // The array layout is positional and differs per function, here nodeCode, bFunction, period,
      // pFunction, offset; the two function codes are lowercased so " Ab " arrives as "ab", and
      // ints are boxed because the array is Object[]. A null string throws NullPointerException at
      // trim() before anything is delegated.
      Object obj[] = new Object[] { nodeCode.trim(), bFunction.trim().toLowerCase(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset) };
      return addInSupport.getDoubleValue("allbanksvalue", obj);
    }
    
    public double allbanksvaluever (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String bFunction,
      int period,
      java.lang.String pFunction,
      int offset,
      java.lang.String version
    ){
      // version goes last and, unlike the other strings, untrimmed, so a null version is forwarded
      // rather than rejected.
      Object obj[] = new Object[] { nodeCode.trim(), bFunction.trim().toLowerCase(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset), version };
      return addInSupport.getDoubleValue("allbanksvaluever", obj);
    }
    
    public java.lang.String bankgroupcode (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String bankCode
    ){
      Object obj[] = new Object[] { bankCode.trim() };
      return addInSupport.getStringValue("bankgroupcode", obj);
    }
    
    public java.lang.String bankgroupcodecriterion (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String bankCode,
      java.lang.String criterionCode
    ){
      // Order is bankCode then criterionCode; swapping them changes what the support side sees.
      Object obj[] = new Object[] { bankCode.trim(), criterionCode.trim() };
      return addInSupport.getStringValue("bankgroupcodecriterion", obj);
    }
    
    public java.lang.String bankname (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String bankCode
    ){
      Object obj[] = new Object[] { bankCode.trim() };
      return addInSupport.getStringValue("bankname", obj);
    }
    
    public double bankvalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String bankCode,
      int period,
      java.lang.String pFunction,
      int offset
    ){
      // bankCode keeps its case; only pFunction is lowercased.
      Object obj[] = new Object[] { nodeCode.trim(), bankCode.trim(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset) };
      return addInSupport.getDoubleValue("bankvalue", obj);
    }
    
    public double bankvaluever (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String bankCode,
      int period,
      java.lang.String pFunction,
      int offset,
      java.lang.String version
    ){
      Object obj[] = new Object[] { nodeCode.trim(), bankCode.trim(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset), version };
      return addInSupport.getDoubleValue("bankvaluever", obj);
    }
    
    public java.lang.String curbank (
      com.sun.star.beans.XPropertySet xOptions
    ){
      // Functions without arguments send an empty array rather than null, so every call from this
      // class passes an array.
      Object obj[] = new Object[] { };
      return addInSupport.getStringValue("curbank", obj);
    }
    
    public java.lang.String curnode (
      com.sun.star.beans.XPropertySet xOptions
    ){
      Object obj[] = new Object[] { };
      return addInSupport.getStringValue("curnode", obj);
    }
    
    public int curoffset (
      com.sun.star.beans.XPropertySet xOptions
    ){
      Object obj[] = new Object[] { };
      return addInSupport.getIntValue("curoffset", obj);
    }
    
    public java.lang.String curpeergroup (
      com.sun.star.beans.XPropertySet xOptions
    ){
      Object obj[] = new Object[] { };
      return addInSupport.getStringValue("curpeergroup", obj);
    }
    
    public int curperiod (
      com.sun.star.beans.XPropertySet xOptions
    ){
      Object obj[] = new Object[] { };
      return addInSupport.getIntValue("curperiod", obj);
    }
    
    public java.lang.String curvctvalue (
      com.sun.star.beans.XPropertySet xOptions
    ){
      Object obj[] = new Object[] { };
      return addInSupport.getStringValue("curvctvalue", obj);
    }
    
    public java.lang.String gen (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String mode
    ){
      // Returns the fixed text "#deprecated" for any mode, including null, and never calls
      // addInSupport.
      return "#deprecated";
    }
    
    public java.lang.String nodename (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode
    ){
      Object obj[] = new Object[] { nodeCode.trim() };
      return addInSupport.getStringValue("nodename", obj);
    }
    
    public int numofbanks (
      com.sun.star.beans.XPropertySet xOptions
    ){
      Object obj[] = new Object[] { };
      return addInSupport.getIntValue("numofbanks", obj);
    }
    
    public int numofbankspeer (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String peerGroupCode
    ){
      Object obj[] = new Object[] { peerGroupCode.trim() };
      return addInSupport.getIntValue("numofbankspeer", obj);
    }
    
    public double pctvalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String bankFieldList,
      java.lang.String subFieldList,
      java.lang.String base,
      int period,
      java.lang.String pFunction,
      int offset
    ){
      // Six elements: the three trimmed list strings, the boxed period, the lowercased pFunction
      // and the boxed offset.
      Object obj[] = new Object[] { bankFieldList.trim(), subFieldList.trim(), base.trim(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset) };
      return addInSupport.getDoubleValue("pctvalue", obj);
    }
    
    public double pctvaluever (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String bankFieldList,
      java.lang.String subFieldList,
      java.lang.String base,
      int period,
      java.lang.String pFunction,
      int offset,
      java.lang.String version
    ){
      Object obj[] = new Object[] { bankFieldList.trim(), subFieldList.trim(), base.trim(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset), version };
      return addInSupport.getDoubleValue("pctvaluever", obj);
    }
    
    public double pctvalex (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String expr,
      java.lang.String isexpr,
      java.lang.String base,
      java.lang.String version,
      java.lang.Object[] pFactOcc
    ){
      Object obj[] = new Object[] { expr.trim(), isexpr.trim(), base.trim(), version.trim(), pFactOcc };
      // version is trimmed here, unlike in the ver functions, so a null version throws; pFactOcc
      // is stored as the same array reference.
      return addInSupport.getDoubleValue("pctvalex", obj);
    }
    
    public java.lang.String pctf (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String bankFieldList,
      int period,
      java.lang.String pFunction,
      int offset
    ){
      // Built locally without trimming or addInSupport: bankFieldList "A", period 3, pFunction
      // "x", offset -1 gives "A;3;x;-1", and a null bankFieldList or pFunction appears as the text
      // "null" because StringBuffer.append writes that for a null String.
      StringBuffer buff = new StringBuffer();
      buff.append(bankFieldList).append(";");
      buff.append(period).append(";");
      buff.append(pFunction).append(";");
      buff.append(offset);
      return buff.toString();
    }
    
    public java.lang.String peergroupname (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String peerGroupCode
    ){
      Object obj[] = new Object[] { peerGroupCode.trim() };
      return addInSupport.getStringValue("peergroupname", obj);
    }
    
    public double peervalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String peerGroupCode,
      java.lang.String peerFunction,
      int period,
      java.lang.String pFunction,
      int offset
    ){
      // Both function codes are lowercased; nodeCode and peerGroupCode are only trimmed.
      Object obj[] = new Object[] { nodeCode.trim(), peerGroupCode.trim(), peerFunction.trim().toLowerCase(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset) };
      return addInSupport.getDoubleValue("peervalue", obj);
    }
    
    public double peervaluever (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String peerGroupCode,
      java.lang.String peerFunction,
      int period,
      java.lang.String pFunction,
      int offset,
      java.lang.String version
    ){
      Object obj[] = new Object[] { nodeCode.trim(), peerGroupCode.trim(), peerFunction.trim().toLowerCase(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset), version };
      return addInSupport.getDoubleValue("peervaluever", obj);
    }
    
    public int period (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String code,
      int year,
      int quarter,
      int month
    ){
      // Only code is trimmed; the three numbers are boxed in year, quarter, month order.
      Object obj[] = new Object[] { code.trim(), new Integer(year), new Integer(quarter), new Integer(month) };
      return addInSupport.getIntValue("period", obj);
    }
    
    public int periodfrom (
      com.sun.star.beans.XPropertySet xOptions,
      int dt
    ){
      Object obj[] = new Object[] { new Integer(dt) };
      // dt is boxed unchanged; no range check happens on this side.
      return addInSupport.getIntValue("periodfrom", obj);
    }
    
    public java.lang.String periodfromdate (
      com.sun.star.beans.XPropertySet xOptions,
      int dt
    ){
      Object obj[] = new Object[] { new Integer(dt) };
      return addInSupport.getStringValue("periodfromdate", obj);
    }
    
    public int periodnumber (
      com.sun.star.beans.XPropertySet xOptions,
      int period
    ){
      Object obj[] = new Object[] { new Integer(period) };
      return addInSupport.getIntValue("periodnumber", obj);
    }
    
    public int periodoffset (
      com.sun.star.beans.XPropertySet xOptions,
      int period,
      int offset
    ){
      Object obj[] = new Object[] { new Integer(period), new Integer(offset) };
      // Element order period then offset is all that tells the support side which value is which.
      return addInSupport.getIntValue("periodoffset", obj);
    }
    
    public int periodto (
      com.sun.star.beans.XPropertySet xOptions,
      int dt
    ){
      Object obj[] = new Object[] { new Integer(dt) };
      return addInSupport.getIntValue("periodto", obj);
    }
    
    public java.lang.String periodtodate (
      com.sun.star.beans.XPropertySet xOptions,
      int dt
    ){
      Object obj[] = new Object[] { new Integer(dt) };
      return addInSupport.getStringValue("periodtodate", obj);
    }
    
    public java.lang.String periodtypecode (
      com.sun.star.beans.XPropertySet xOptions,
      int period
    ){
      Object obj[] = new Object[] { new Integer(period) };
      return addInSupport.getStringValue("periodtypecode", obj);
    }
    
    public java.lang.String periodtypename (
      com.sun.star.beans.XPropertySet xOptions,
      int period
    ){
      Object obj[] = new Object[] { new Integer(period) };
      return addInSupport.getStringValue("periodtypename", obj);
    }
    
    public java.lang.String repository (
      com.sun.star.beans.XPropertySet xOptions,
      int func,
      java.lang.String param
    ){
      // param is neither trimmed nor lowercased, unlike most string arguments in this class.
      Object obj[] = new Object[] { new Integer(func), param };
      return addInSupport.getStringValue("repository", obj);
    }
    
    public double selbanksvalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String banksName,
      java.lang.String bFunction,
      int period,
      java.lang.String pFunction,
      int offset
    ){
      // Same layout as allbanksvalue with the trimmed banksName inserted second.
      Object obj[] = new Object[] { nodeCode.trim(), banksName.trim(), bFunction.trim().toLowerCase(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset) };
      return addInSupport.getDoubleValue("selbanksvalue", obj);
    }
    
    public double selbanksvaluever (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String banksName,
      java.lang.String bFunction,
      int period,
      java.lang.String pFunction,
      int offset,
      java.lang.String version
    ){
      Object obj[] = new Object[] { nodeCode.trim(), banksName.trim(), bFunction.trim().toLowerCase(), new Integer(period), pFunction.trim().toLowerCase(), new Integer(offset), version };
      return addInSupport.getDoubleValue("selbanksvaluever", obj);
    }
    
    public java.lang.String table (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String tableName,
      java.lang.String columns,
      com.sun.star.table.XCellRange xCellRangeAddress
    ){
      // Fixed answer for any input; the cell range is never read.
      return "#deprecated";
    }
    
    public java.lang.String textvalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String bankCode,
      int period,
      int offset
    ){
      Object obj[] = new Object[] { nodeCode.trim(), bankCode.trim(), new Integer(period), new Integer(offset) };
      // No function code is lowercased here because textvalue takes none.
      return addInSupport.getStringValue("textvalue", obj);
    }
    
    public java.lang.String textvaluever (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String nodeCode,
      java.lang.String bankCode,
      int period,
      int offset,
      java.lang.String version
    ){
      Object obj[] = new Object[] { nodeCode.trim(), bankCode.trim(), new Integer(period), new Integer(offset), version };
      return addInSupport.getStringValue("textvaluever", obj);
    }
    
    public double vctvalue (
      com.sun.star.beans.XPropertySet xOptions,
      java.lang.String iteration,
      java.lang.String bFieldList,
      java.lang.String ciFieldList,
      java.lang.String mFields
    ){
      // ciFieldList goes in unchanged, so it alone may be null without a NullPointerException;
      // iteration and bFieldList are trimmed and mFields is trimmed and lowercased.
      Object obj[] = new Object[] { iteration.trim(), bFieldList.trim(), ciFieldList, mFields.trim().toLowerCase() };
      return addInSupport.getDoubleValue("vctvalue", obj);
    }
    

    /***
     * XAddIn
     ***/
    public java.lang.String getProgrammaticFuntionName(java.lang.String aDisplayName) {
      // Display and programmatic names are identical, so the name used in formulas is the Java
      // method name, for example bankvalue.
      return aDisplayName;
    }
    
    public java.lang.String getDisplayFunctionName(java.lang.String aProgrammaticName) {
      return aProgrammaticName;
    }
    
    public java.lang.String getFunctionDescription(java.lang.String aProgrammaticName) {
      // Descriptions and argument names come from FinaAddInSupport keyed by the programmatic name,
      // which here equals the method name.
      return addInSupport.getFunctionDescription(aProgrammaticName);
    }
    
    public java.lang.String getDisplayArgumentName(java.lang.String aProgrammaticFunctionName, int nArgument) {
      return addInSupport.getDisplayArgumentName(aProgrammaticFunctionName, nArgument);
    }
    
    public java.lang.String getArgumentDescription(java.lang.String aProgrammaticFunctionName, int nArgument) {
      return addInSupport.getArgumentDescription(aProgrammaticFunctionName, nArgument);
    }
    
    public java.lang.String getProgrammaticCategoryName(java.lang.String aProgrammaticFunctionName) {
      // Every function falls in the single category "FinA", both internally and for display,
      // whatever name is asked.
      return "FinA";
    }
    
    public java.lang.String getDisplayCategoryName(java.lang.String aProgrammaticFunctionName) {
      return "FinA";
    }
    
    public void setLocale(com.sun.star.lang.Locale aLocale) {
      // Stored only to be returned by getLocale; no function reads it.
      aFuncLocale = aLocale;
    }
    
    public com.sun.star.lang.Locale getLocale() {
      return aFuncLocale;
    }

    public java.lang.String getServiceName() {
      return aFinaService;
    }

    public java.lang.String getImplementationName() {
      return aImplName;
    }

    public java.lang.String[] getSupportedServiceNames() {
      // A fresh two-element array is built on each call, so a caller altering it does not change
      // later answers.
      java.lang.String[] aSupportedServices = new java.lang.String[2];
      aSupportedServices[0] = aFinaService;
      aSupportedServices[1] = aAddInService;
      return aSupportedServices;
    }

    public boolean supportsService(java.lang.String aService) {
      // Exact, case-sensitive match against the two names; a null aService throws
      // NullPointerException.
      return aService.equals(aFinaService) || aService.equals(aAddInService);
    }
  }

  /**
   * Called by the loader with the implementation name it wants; FactoryHelper builds a factory
   * that creates _FinaAddIn instances for the CalcAddins service.
   */
  public static com.sun.star.lang.XSingleServiceFactory __getServiceFactory(java.lang.String implName, com.sun.star.lang.XMultiServiceFactory multiFactory, com.sun.star.registry.XRegistryKey regKey) {
    com.sun.star.lang.XSingleServiceFactory xSingleServiceFactory = null;
    // Any implName other than this exact string leaves the result null, meaning this library
    // provides no such implementation.
    if (implName.equals("fina.addin.FinaAddIn"))
        xSingleServiceFactory = com.sun.star.comp.loader.FactoryHelper.getServiceFactory(_FinaAddIn.class, "com.sun.star.sheet.addin.CalcAddins", multiFactory, regKey);
    return xSingleServiceFactory;
  }

  public static boolean __writeRegistryServiceInfo(com.sun.star.registry.XRegistryKey regKey) {
    // Writes one registry entry per service for the same implementation; && skips the second write
    // when the first fails, so false means at least one service was not recorded.
    return com.sun.star.comp.loader.FactoryHelper.writeRegistryServiceInfo("fina.addin.FinaAddIn", "com.sun.star.sheet.addin.CalcAddins", regKey)
        && com.sun.star.comp.loader.FactoryHelper.writeRegistryServiceInfo("fina.addin.FinaAddIn", "com.sun.star.sheet.AddIn", regKey);
  }
}
