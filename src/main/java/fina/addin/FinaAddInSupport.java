package fina.addin;

import com.sun.star.sheet.addin.InvokedFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * 
 *         Class that supports calculation and caching of add-in functions
 */
public class FinaAddInSupport {

	private static FinaAddInSupport instance;

	private static Logger log = Logger.getLogger(FinaAddInSupport.class);

	/**
	 * Gets instance of this class
	 * 
	 * @return instance of this class
	 */
	public static FinaAddInSupport getInstance() {
		// The instance is created on the first call and returned on every later one, so all
		// callers share the same mode and cache.
		if (instance == null) {
			instance = new FinaAddInSupport();
		}

		return instance;
	}

	// the add-in mode
	private FinaAddInMode addinMode = FinaAddInMode.DESIGN_MODE;

	// map of invoked functions - results are filled via
	// setInvokedFunctionResults method and read back in getCalculatedValue
	private HashMap invokedFunctionsMap = new HashMap();

	// dummy result is used when there is no valid result in invokedFunctionsMap;
	// functions added with this result are returned by getInvokedFunctions
	// until a real result is set
	private static final Integer dummyResult = new Integer(Integer.MIN_VALUE);

	/**
	 * This is the text form "-2147483648", matched against String arguments in hasDummyArguments.
	 */
	private static final String dummyResultStr = dummyResult.toString();

	/**
	 * Gets FinaAddInMode object
	 * 
	 * @return FinaAddInMode object
	 */
	public FinaAddInMode getAddinMode() {
		return addinMode;
	}

	/**
	 * Sets FinaAddInMode object
	 * 
	 * @param addinMode
	 */
	public void setAddinMode(FinaAddInMode addinMode) {
		// The mode starts as DESIGN_MODE. Changing it does not clear the cache, so entries from an
		// earlier calculation stay until clean is called.
		this.addinMode = addinMode;
	}

	/**
	 * Returns invoked functions with invalid result
	 * 
	 * @return array of InvokedFunction objects
	 */
	public InvokedFunction[] getInvokedFunctions() {
		// Only entries still waiting for a result are collected. Their order follows HashMap
		// iteration and is not fixed between calls.
		ArrayList result = new ArrayList();
		for (Iterator iter = invokedFunctionsMap.values().iterator(); iter
				.hasNext();) {
			InvokedFunction invFunc = (InvokedFunction) iter.next();
			if (!invFunc.resultValid)
				result.add(invFunc);
		}

		log.debug("Getting cached functions");
		logInvokedFunctions(result);

		// The returned array is new, so changing it does not alter the map. Its elements are the
		// cached objects themselves, so editing their result changes the cache.
		return (InvokedFunction[]) result.toArray(new InvokedFunction[0]);
	}

	/**
	 * Sets results of invoked functions.
	 * Calculation is done in steps:
	 * step 1. Functions are invoked and get dummy results, they are cached
	 * in the map
	 * step 2. Real results are set via this method for the cached functions
	 * step 3. Cached results are taken from the map by the same function
	 * parameters, it is done in getCalculatedValue method
	 * 
	 * @param invFuncs
	 *            invoked functions with results to set
	 */
	public void setInvokedFunctionResults(InvokedFunction[] invFuncs) {
		for (int i = 0; i < invFuncs.length; ++i) {
			// An incoming function is matched to its cached entry only through getKey. Its name
			// and arguments must reproduce the key built in getCalculatedValue.
			InvokedFunction cachedFunc = (InvokedFunction) invokedFunctionsMap
					.get(getKey(invFuncs[i]));
			if (cachedFunc != null) {
				// The cached entry is updated in place and the incoming object is not stored. A
				// second result for the same key overwrites the first.
				cachedFunc.result = invFuncs[i].result;
				cachedFunc.resultValid = true;
			} else {
				StringBuffer buff = new StringBuffer();
				buff.append("Can not set function result. Function name: ");
				buff.append(invFuncs[i].functionName);
				buff.append(", function arguments: ");
				buff.append(Arrays.asList(invFuncs[i].arguments));
				buff.append(", result: ");
				buff.append(invFuncs[i].result);
				log.warn(buff);
			}
		}
	}

	/**
	 * Checks if there are some invoked functions with invalid result
	 * 
	 * @return true if there are some invoked functions with invalid result
	 */
	public boolean isInvokedFunctions() {
		// The full pending list is built and logged on every call.
		return getInvokedFunctions().length > 0;
	}

	/**
	 * Cleans map of invoked add-in functions
	 */
	public void clean() {
		// This drops cached results as well as pending calls. The next call for any key returns
		// dummyResult again and is registered anew.
		invokedFunctionsMap.clear();
	}

	/**
	 * Gets calculated value from passed function name parameter
	 * 
	 * @param functionName
	 *            name of the function
	 * @param args
	 *            function arguments
	 * @return int value, 0 is returned if it failed to get int (wrong type,
	 *         null value)
	 */
	public int getIntValue(String functionName, Object[] args) {
		int result = 0;

		Object objValue = getValue(functionName, args);
		// Only an Integer is accepted. A Double or Long result gives 0 and a warning. In
		// calculation mode an uncached call yields -2147483648, the dummy value.
		if (objValue != null && (objValue instanceof Integer)) {
			result = ((Integer) objValue).intValue();
		} else {
			log.warn("Could not get int value from object - " + objValue);
		}

		return result;
	}

	/**
	 * Gets double value of the passed function name
	 * 
	 * @param functionName
	 *            name of the function
	 * @param args
	 *            function arguments
	 * @return double value, 0.0 is returned if it failed to get double (wrong
	 *         type, null value)
	 */
	public double getDoubleValue(String functionName, Object[] args) {
		double result = 0.0;

		Object objValue = getValue(functionName, args);
		// A Double is taken as is, so the NaN defaults of the value functions come back as NaN in
		// design mode. An Integer is widened, so the dummy reads -2147483648.0. A Long falls
		// through to 0.0 with a warning.
		if (objValue != null && (objValue instanceof Double)) {
			result = ((Double) objValue).doubleValue();
		} else if (objValue != null && (objValue instanceof Integer)) {
			result = ((Integer) objValue).intValue();
		} else {
			log.warn("Could not get double value from object - " + objValue);
		}

		return result;
	}

	/**
	 * Gets string value of the passed function name parameter
	 * 
	 * @param functionName
	 *            name of the function
	 * @param args
	 *            function arguments
	 * @return String value, empty string if it failed to get string
	 */
	public String getStringValue(String functionName, Object[] args) {
		String result = "";

		Object objValue = getValue(functionName, args);
		// Any non-null result is converted with toString. A dummy result reads "-2147483648" and a
		// Long default reads "0". Null gives the empty string.
		if (objValue != null) {
			result = objValue.toString();
		}

		return result;
	}

	/**
	 * Gets description of a function
	 * 
	 * @param aProgrammaticName
	 *            name of the function
	 * @return String description of a function, empty string if failed to get
	 */
	public String getFunctionDescription(String aProgrammaticName) {
		String description = "";

		// An unknown name gives the empty string. For the descriptors registered below, the
		// description is the programmatic name.
		FunctionDescriptor funcDesc = (FunctionDescriptor) funcDescs
				.get(aProgrammaticName);
		if (funcDesc != null) {
			description = funcDesc.getFunctionDescription();
		}

		return description;
	}

	/**
	 * Gets argument name of a function
	 * 
	 * @param aProgrammaticFunctionName
	 *            name of the function
	 * @param nArgument
	 *            index of the argument
	 * @return argument name, empty string if failed to get
	 */
	public String getDisplayArgumentName(String aProgrammaticFunctionName,
			int nArgument) {
		String argName = "";

		FunctionDescriptor funcDesc = (FunctionDescriptor) funcDescs
				.get(aProgrammaticFunctionName);
		if (funcDesc != null) {
			String[] argNames = funcDesc.getFunctionArgNames();
			// Index 0 is "(internal)" in every descriptor, so the n-th user visible argument sits
			// at index n. Indexes past the end give the empty string.
			if (argNames.length > nArgument) {
				argName = argNames[nArgument];
			}
		}

		return argName;
	}

	/**
	 * Gets argument description of a function
	 * 
	 * @param aProgrammaticFunctionName
	 *            name of the function
	 * @param nArgument
	 *            index of the argument
	 * @return argument description as a string, empty string if failed to get
	 */
	public String getArgumentDescription(String aProgrammaticFunctionName,
			int nArgument) {
		String argDesc = "";

		FunctionDescriptor funcDesc = (FunctionDescriptor) funcDescs
				.get(aProgrammaticFunctionName);
		if (funcDesc != null) {
			String[] argDescs = funcDesc.getFunctionArgDescriptions();
			// Indexing is the same as for argument names: index 0 is the internal slot, and
			// indexes past the end give the empty string.
			if (argDescs.length > nArgument) {
				argDesc = argDescs[nArgument];
			}
		}

		return argDesc;
	}

	/**
	 * Gets value of a function with passed name
	 * 
	 * @param funcName
	 *            name of the function
	 * @param args
	 *            function arguments
	 * @return Object value, in design mode the default result for this
	 *         function is returned, otherwise the calculated value
	 * @see FunctionDescriptor#getDefaultReturnValue()
	 */
	private Object getValue(String funcName, Object[] args) {
		Object result = null;

		// Design mode returns the descriptor default and never touches the cache, so
		// getInvokedFunctions finds nothing from calls made in this mode.
		if (getAddinMode() == FinaAddInMode.DESIGN_MODE) {
			FunctionDescriptor funcDesc = (FunctionDescriptor) funcDescs
					.get(funcName);
			result = funcDesc.getDefaultReturnValue();
		} else {
			// Outside design mode, the first call for a key returns dummyResult,
			// Integer.MIN_VALUE, until its result is set.
			result = getCalculatedValue(funcName, args);
		}

		StringBuffer buff = new StringBuffer();
		buff.append("Add-in function invoked. Function name: ");
		buff.append(funcName);
		buff.append(", arguments: ");
		buff.append(Arrays.asList(args));
		buff.append(", result: ");
		buff.append(result);
		log.debug(buff.toString());

		return result;
	}

	/**
	 * Tries to get cached value of the function with passed name and arguments.
	 * If there is no cached function, dummyResult is returned and the
	 * function is added to the map unless it contains dummy arguments
	 * 
	 * @param functionName
	 *            type of function
	 * @param arguments
	 *            arguments of function
	 * @return object with result, from cache or dummyResult
	 */
	private Object getCalculatedValue(String functionName, Object[] arguments) {
		Object result = null;

		// This object is built to produce the key and becomes the cache entry on a miss.
		InvokedFunction invokedFunc = new InvokedFunction();
		invokedFunc.functionName = functionName;
		invokedFunc.arguments = arguments;

		InvokedFunction cachedFunc = (InvokedFunction) invokedFunctionsMap
				.get(getKey(invokedFunc));
		// A hit returns the cached result even while resultValid is false, and that result is then
		// dummyResult itself. Repeated calls before the result is set add no duplicates, because
		// they build the same key.
		if (cachedFunc != null) {
			result = cachedFunc.result;
		} else {
			// With resultValid false, the entry stays in the list from getInvokedFunctions until
			// setInvokedFunctionResults fills it.
			invokedFunc.result = dummyResult;
			invokedFunc.resultValid = false;
			// A call whose arguments carry the dummy value is not cached and never appears in
			// getInvokedFunctions. Its key holds the dummy text, so it would differ from the key
			// built later for the same call with real values. The call still returns dummyResult.
			if (!hasDummyArguments(arguments)) {
				invokedFunctionsMap.put(getKey(invokedFunc), invokedFunc);
			}

			result = dummyResult;
		}
		return result;
	}

	/**
	 * Checks if the passed array of arguments has dummy arguments
	 * 
	 * @param arguments
	 *            array of arguments
	 * @return true if passed array of arguments contains dummy values
	 */
	private boolean hasDummyArguments(Object[] arguments) {
		boolean hasDummy = false;

		// Only top-level arguments are inspected. Null and array arguments match none of the
		// checks, so a dummy value inside an array argument is not detected.
		for (int i = 0; i < arguments.length; ++i) {
			Object arg = arguments[i];
			if (arg != null) {
				if ((arg instanceof Integer)
						&& arg.equals(dummyResult)) {
					hasDummy = true;
					break;
				} else if ((arg instanceof Double)
						&& ((Double) arg).intValue() == dummyResult.intValue()) {
					hasDummy = true;
					break;
				} else if ((arg instanceof String)
						&& arg.equals(dummyResultStr)) {
					hasDummy = true;
					break;
				}
			}
		}

		return hasDummy;
	}

	// cache key: function name followed by all arguments, array arguments
	// are flattened
	private String getKey(InvokedFunction invokedFunc) {
		// The cache key is the function name followed by each argument's string form, each led by
		// its length and a colon, so that texts which run together the same still give two keys.
		// A top-level array argument adds its elements instead of itself. Example: "bankvalue"
		// with arguments {"N1", Integer 3, {"x", "y"}} gives "bankvalue2:N11:31:x1:y".
		StringBuffer buff = new StringBuffer();
		buff.append(invokedFunc.functionName);
		for (int i = 0; i < invokedFunc.arguments.length; i++) {
			if (invokedFunc.arguments[i] != null
					&& invokedFunc.arguments[i].getClass().isArray()) {
				// Only one level is flattened. Elements that are themselves arrays are appended
				// through their own toString.
				Object[] objArr = (Object[]) invokedFunc.arguments[i];
				for (int j = 0; j < objArr.length; ++j) {
					String part = String.valueOf(objArr[j]);
					buff.append(part.length()).append(':').append(part);
				}
			} else {
				// A null argument appends "null". An Integer 3 appends "3" but a Double 3.0
				// appends "3.0". Results from setInvokedFunctionResults therefore match only when
				// each argument has the same type and text as in the first call.
				String part = String.valueOf(invokedFunc.arguments[i]);
				buff.append(part.length()).append(':').append(part);
			}
		}

		return buff.toString();
	}

	/**
	 * Writes one debug line per function. Array arguments are printed through their own toString.
	 */
	private void logInvokedFunctions(ArrayList invokedFunctions) {
		for (Iterator iter = invokedFunctions.iterator(); iter.hasNext();) {
			InvokedFunction invFunc = (InvokedFunction) iter.next();
			StringBuffer buff = new StringBuffer();
			buff.append("Function name: ");
			buff.append(invFunc.functionName);
			buff.append(", arguments: ");
			buff.append(Arrays.asList(invFunc.arguments));
			log.debug(buff.toString());
		}
	}

	/**
	 * Maps each programmatic name to its descriptor. Every argument array starts with
	 * "(internal)", so index n holds the n-th user visible argument. The second constructor
	 * argument is what getValue returns in design mode.
	 */
	private static final HashMap funcDescs = new HashMap();
	static {
		funcDescs
			.put(
				"bankvalue",
				new FunctionDescriptor(				
					"bankvalue",							// internal/programmatic name						
					new Double(Double.NaN),			   		// zeroValue							
					/* Function arguments */
					new String[] {
						"(internal)",				// function name of 1st argument is not saved here
						"nodeCode",					// 1st user visible argument					
						"bankCode",					// 2nd user visible argument 							
						"period",					// 3rd user visible argument								
						"periodFuncrtion",			// 4th user visible argument							
						"periodOffset"				// 5th user visible argument											
						},
					/* Function argument descriptions */
					new String[] {
						"(internal)",					// function name of 1st argument is not saved here
						"nodeCode",						// 1st user visible argument						
						"bankCode",						// 2nd user visible argument 													
						"period",						// 3rd user visible argument						
						"periodFuncrtion",				// 4th user visible argument	 													
						"periodOffset"					// 5th user visible argument	
					}));	
		
		funcDescs
		.put(
			"bankvaluever",
			new FunctionDescriptor(				
				"bankvaluever",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"bankCode",					// 2nd user visible argument 							
					"period",					// 3rd user visible argument								
					"periodFuncrtion",			// 4th user visible argument							
					"periodOffset",				// 5th user visible argument
					"versionCode"				// 6th user visible argument				
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"bankCode",						// 2nd user visible argument 													
					"period",						// 3rd user visible argument						
					"periodFuncrtion",				// 4th user visible argument	 													
					"periodOffset",					// 5th user visible argument
					"versionCode"					// 6th user visible argument
				}));	
		
		
		funcDescs
		.put(
			"peervalue",
			new FunctionDescriptor(				
				"peervalue",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"peerGroup",					// 2nd user visible argument 							
					"peerFunction",					// 3rd user visible argument								
					"period",			// 4th user visible argument							
					"periodFuncrtion",				// 5th user visible argument
					"periodOffset"					// 6th user visible argument	
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"peerGroup",						// 2nd user visible argument 													
					"peerFunction",					// 3rd user visible argument						
					"period",	// 4th user visible argument	 													
					"periodFuncrtion",					// 5th user visible argument
					"periodOffset"					// 6th user visible argument
				}));	
		
		funcDescs
		.put(
			"peervaluever",
			new FunctionDescriptor(				
				"peervaluever",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"peerGroup",					// 2nd user visible argument 							
					"peerFunction",					// 3rd user visible argument								
					"period",			// 4th user visible argument							
					"periodFuncrtion",				// 5th user visible argument
					"periodOffset",					// 6th user visible argument
					"versionCode"					// 7th user visible argument
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"peerGroup",						// 2nd user visible argument 													
					"peerFunction",					// 3rd user visible argument						
					"period",	// 4th user visible argument	 													
					"periodFuncrtion",					// 5th user visible argument
					"periodOffset",					// 6th user visible argument
					"versionCode"					// 7th user visible argument
				}));	
		
		funcDescs
		.put(
			"repository",
			new FunctionDescriptor(				
				"repository",						// internal/programmatic name						
				"Repository Formula",			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"formulaId",					// 1st user visible argument					
					"parameters"					// 2nd user visible argument 							
						},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"formulaId",						// 1st user visible argument						
					"parameters"						// 2nd user visible argument 													
				}));	
		
		funcDescs.put ("curpeergroup", new FunctionDescriptor(	"curpeergroup","PEERGROUP",
			// arguments
			new String[] {"(internal)"},
			// argument descriptions
			new String[] {"(internal)"}));		

		funcDescs.put ("curbank", new FunctionDescriptor(	"curbank","BANK",
			// arguments
			new String[] {"(internal)"},
			// argument descriptions
			new String[] {"(internal)"}));	
		
		// This is the only Integer default, so getIntValue returns its 0 without a warning.
		funcDescs.put ("curperiod", new FunctionDescriptor(	"curperiod",new Integer(0),
				// arguments
				new String[] {"(internal)"},
				// argument descriptions
				new String[] {"(internal)"}));			
		
		
		funcDescs.put ("curnode", new FunctionDescriptor(	"curnode","NODE",
				// arguments
				new String[] {"(internal)"},
				// argument descriptions
				new String[] {"(internal)"}));	
		
		
		funcDescs.put ("table", new FunctionDescriptor(	"table","#N/A",
			// arguments
			new String[] {"(internal)","tableName","columns","cellRange"},						
			// argument descriptions
			new String[] {"(internal)","tableName","columns","cellRange"}));		
		
		funcDescs.put ("bankname", new FunctionDescriptor(	"bankname","#N/A",
				// arguments
				new String[] {"(internal)","code"},						
				// argument descriptions
				new String[] {"(internal)","code"}));
		
		funcDescs.put ("peergroupname", new FunctionDescriptor(	"peergroupname","#N/A",
				// arguments
				new String[] {"(internal)","code"},						
				// argument descriptions
				new String[] {"(internal)","code"}));
		
		funcDescs.put ("nodename", new FunctionDescriptor(	"nodename","#N/A",
				// arguments
				new String[] {"(internal)","code"},						
				// argument descriptions
				new String[] {"(internal)","code"}));
		
		funcDescs.put ("periodtypecode", new FunctionDescriptor(	"periodtypecode","#N/A",
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
		
		funcDescs.put ("periodtypename", new FunctionDescriptor(	"periodtypename","#N/A",
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
		
		funcDescs.put ("periodfromdate", new FunctionDescriptor(	"periodfromdate","#N/A",
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
		
		funcDescs.put ("periodtodate", new FunctionDescriptor(	"periodtodate","#N/A",
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
		
		// Long defaults read as "0" through getStringValue. getIntValue and getDoubleValue reject
		// them, returning 0 and logging a warning.
		funcDescs.put ("periodfrom", new FunctionDescriptor(	"periodfrom",new Long(0),
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
				
		funcDescs.put ("periodto", new FunctionDescriptor(	"periodto",new Long(0),
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
		
		funcDescs.put ("period", new FunctionDescriptor(	"period",new Long(0),
				// arguments
				new String[] {"(internal)","typeCode","year","month","day"},						
				// argument descriptions
				new String[] {"(internal)","typeCode","year","month","day"}));
		
		
		funcDescs.put ("curoffset", new FunctionDescriptor(	"curoffset",new Long(0),
				// arguments
				new String[] {"(internal)"},						
				// argument descriptions
				new String[] {"(internal)"}));
		
		funcDescs.put ("periodoffset", new FunctionDescriptor(	"periodoffset",new Long(0),
				// arguments
				new String[] {"(internal)","period","periodOffset"},						
				// argument descriptions
				new String[] {"(internal)","period","periodOffset"}));
		
		
		funcDescs.put ("periodnumber", new FunctionDescriptor(	"periodnumber",new Long(0),
				// arguments
				new String[] {"(internal)","period"},						
				// argument descriptions
				new String[] {"(internal)","period"}));
		
		funcDescs
		.put(
			"allbanksvalue",
			new FunctionDescriptor(				
				"allbanksvalue",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"banksFunction",					// 2nd user visible argument 							
					"period",					// 3rd user visible argument								
					"periodFuncrtion",			// 4th user visible argument							
					"periodOffset"				// 5th user visible argument											
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"banksFunction",						// 2nd user visible argument 													
					"period",						// 3rd user visible argument						
					"periodFuncrtion",				// 4th user visible argument	 													
					"periodOffset"					// 5th user visible argument	
				}));	
		
		funcDescs
		.put(
			"allbanksvaluever",
			new FunctionDescriptor(				
				"allbanksvaluever",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"banksFunction",					// 2nd user visible argument 							
					"period",					// 3rd user visible argument								
					"periodFuncrtion",			// 4th user visible argument							
					"periodOffset",				// 5th user visible argument
					"versionCode"					// 6th user visible argument												
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"banksFunction",						// 2nd user visible argument 													
					"period",						// 3rd user visible argument						
					"periodFuncrtion",				// 4th user visible argument	 													
					"periodOffset",					// 5th user visible argument
					"versionCode"					// 6th user visible argument
				}));	
		
		
			
		funcDescs
		.put(
			"bankgroupcode",
			new FunctionDescriptor(				
				"bankgroupcode",						// internal/programmatic name						
				"#N/A",			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"code"					// 1st user visible argument 		
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"code"						// 1st user visible argument 																
				}
			));
		
			
		funcDescs
		.put(
			"bankgroupcodecriterion",
			new FunctionDescriptor(				
				"bankgroupcodecriterion",						// internal/programmatic name						
				"#N/A",			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"code",					// 1st user visible argument 		
					"criterion"					// 2nd user visible argument 		
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"code",						// 1st user visible argument		
					"criterion"					// 2nd user visible argument 
				}
			));			
		
		funcDescs
		.put(
			"pctvalue",
			new FunctionDescriptor(				
				"pctvalue",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"bankCode",					// 2nd user visible argument 							
					"peerCode",					// 3rd user visible argument								
					"period",			// 4th user visible argument							
					"periodFuncrtion",				// 5th user visible argument
					"periodOffset"					// 6th user visible argument	
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"bankCode",						// 2nd user visible argument 													
					"peerCode",					// 3rd user visible argument						
					"period",	// 4th user visible argument	 													
					"periodFuncrtion",					// 5th user visible argument
					"periodOffset"					// 6th user visible argument
				}));	
		
		funcDescs
		.put(
			"pctvaluever",
			new FunctionDescriptor(				
				"pctvaluever",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"bankCode",					// 2nd user visible argument 							
					"peerCode",					// 3rd user visible argument								
					"period",			// 4th user visible argument							
					"periodFuncrtion",				// 5th user visible argument
					"periodOffset",					// 6th user visible argument
					"versionCode"					// 7th user visible argument
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"bankCode",						// 2nd user visible argument 													
					"peerCode",					// 3rd user visible argument						
					"period",	// 4th user visible argument	 													
					"periodFuncrtion",					// 5th user visible argument
					"periodOffset",					// 6th user visible argument
					"versionCode"					// 7th user visible argument
				}));	
		
		funcDescs
		.put(
			"pctvalex",
			new FunctionDescriptor(				
				"pctvalex",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"expression",					// 1st user visible argument					
					"bankCode",					// 2nd user visible argument 							
					"peerCode",					// 3rd user visible argument								
					"versionCode",			// 4th user visible argument							
					"pctf"				// 5th user visible argument
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"expression",						// 1st user visible argument						
					"bankCode",						// 2nd user visible argument 													
					"peerCode",					// 3rd user visible argument						
					"versionCode",	// 4th user visible argument	 													
					"pctf"					// 5th user visible argument
				}));	
		
		
		funcDescs
		.put(
			"pctf",
			new FunctionDescriptor(				
				"pctf",							// internal/programmatic name						
				"#N/A",			   						
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"period",					// 2nd user visible argument								
					"periodFuncrtion",			// 3rd user visible argument							
					"periodOffset"				// 4th user visible argument											
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"period",						// 2nd user visible argument						
					"periodFuncrtion",				// 3rd user visible argument	 													
					"periodOffset"					// 4th user visible argument	
				}));	
		
		funcDescs.put ("curvctvalue", new FunctionDescriptor(	"curvctvalue","#N/A",
			// arguments
			new String[] {"(internal)"},						
			// argument descriptions
			new String[] {"(internal)"}));			
		
		funcDescs
		.put(
			"vctvalue",
			new FunctionDescriptor(				
				"vctvalue",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"iterName",					// 2nd user visible argument 							
					"groupByValue",					// 3rd user visible argument								
					"funcrtion"			// 4th user visible argument							
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"iterName",						// 2nd user visible argument 													
					"groupByValue",					// 3rd user visible argument						
					"funcrtion"	// 4th user visible argument	 													
				}));	
		
		
		funcDescs
		.put(
			"numofbankspeer",
			new FunctionDescriptor(				
				"numofbankspeer",						// internal/programmatic name						
				new Long(0),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"code"					// 1st user visible argument					
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"code"						// 1st user visible argument						 																	
				}));	
		
		
		funcDescs.put ("numofbanks", new FunctionDescriptor(	"numofbanks",new Long(0),
				// arguments
				new String[] {"(internal)"},						
				// argument descriptions
				new String[] {"(internal)"}));
		
		
		funcDescs
		.put(
			"selbanksvalue",
			new FunctionDescriptor(				
				"selbanksvalue",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"banksParameterName",					// 2nd user visible argument 							
					"banksFunction",					// 3rd user visible argument								
					"period",			// 4th user visible argument							
					"periodFuncrtion",				// 5th user visible argument
					"periodOffset"					// 6th user visible argument	
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"banksParameterName",						// 2nd user visible argument 													
					"banksFunction",					// 3rd user visible argument						
					"period",	// 4th user visible argument	 													
					"periodFuncrtion",					// 5th user visible argument
					"periodOffset"					// 6th user visible argument
				}));	
		
		
		
		funcDescs
		.put(
			"selbanksvaluever",
			new FunctionDescriptor(				
				"selbanksvaluever",						// internal/programmatic name						
				new Double(Double.NaN),			   		// zeroValue							
				/* Function arguments */
				new String[] {
					"(internal)",				// function name of 1st argument is not saved here
					"nodeCode",					// 1st user visible argument					
					"banksParameterName",					// 2nd user visible argument 							
					"banksFunction",					// 3rd user visible argument								
					"period",			// 4th user visible argument							
					"periodFuncrtion",				// 5th user visible argument
					"periodOffset",					// 6th user visible argument
					"versionCode"					// 7th user visible argument	
					},
				/* Function argument descriptions */
				new String[] {
					"(internal)",					// function name of 1st argument is not saved here
					"nodeCode",						// 1st user visible argument						
					"banksParameterName",						// 2nd user visible argument 													
					"banksFunction",					// 3rd user visible argument						
					"period",	// 4th user visible argument	 													
					"periodFuncrtion",					// 5th user visible argument
					"periodOffset",					// 6th user visible argument
					"versionCode"					// 7th user visible argument		
				}));	
		
		
		funcDescs.put ("textvalue", new FunctionDescriptor(	"textvalue","#N/A",
				// arguments
				new String[] {"(internal)","nodeCode","bankCode","period","periodOffset"},						
				// argument descriptions
				new String[] {"(internal)","nodeCode","bankCode","period","periodOffset"}));
		
		funcDescs.put ("textvaluever", new FunctionDescriptor(	"textvaluever","#N/A",
				// arguments
				new String[] {"(internal)","nodeCode","bankCode","period","periodOffset","versionCode"},						
				// argument descriptions
				new String[] {"(internal)","nodeCode","bankCode","period","periodOffset","versionCode"}));
		
		funcDescs.put ("gen", new FunctionDescriptor(	"gen","#N/A",
				// arguments
				new String[] {"(internal)","mode"},						
				// argument descriptions
				new String[] {"(internal)","mode"}));

	}

}
