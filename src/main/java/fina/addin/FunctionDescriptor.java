package fina.addin;

/**
 * 
 * Descriptor of a function
 *
 */
public class FunctionDescriptor {


	private String functionDescription;


	/**
	 * getValue returns this in design mode. Its type decides which of getIntValue, getDoubleValue
	 * and getStringValue yields it without falling back to a default.
	 */
	private Object defaultReturnValue;
	
	private String functionArgNames[];	
	
	private String functionArgDescriptions[];
		
	
	/**
	 * The constructor is package-private, so descriptors are created only inside fina.addin. Its
	 * first argument is stored as the description, and funcDescs passes the programmatic name
	 * there.
	 */
	FunctionDescriptor(									
		String aFunctionDescription, 
		Object aDefaultReturnValue,		
		String[] aFunctionArgNames,										
		String[] aFunctionArgDescriptions) {		

		functionDescription = aFunctionDescription;
		defaultReturnValue = aDefaultReturnValue;
		// The arrays are kept by reference, and the getters return the same arrays. Edits made
		// through a getter change this descriptor.
		functionArgNames = aFunctionArgNames;
		functionArgDescriptions = aFunctionArgDescriptions;
	}
	
    /**
     * Get function argument descriptions
     * @return array of string descriptions for function arguments
     */
    public String[] getFunctionArgDescriptions() {
        return functionArgDescriptions;

    }

    /**
     * Set function argument descriptions
     * @param aFunctionArgDescriptions value to set
     */
    public void setFunctionArgDescriptions(String[] aFunctionArgDescriptions) {
    	functionArgDescriptions = aFunctionArgDescriptions;

    }    
    
    /**
     * Get function argument names
     * @return array of string names for function arguments
     */
    public String[] getFunctionArgNames() {
        return functionArgNames;

    }

    /**
     * Set function argument names
     * @param aFunctionArgNames value to set
     */
    public void setFunctionArgNames(String[] aFunctionArgNames) {
    	functionArgNames = aFunctionArgNames;

    } 

    
    /**
     * Get function description. This is text, which will be displayed for the whole function
     * @return function description
     */
    public String getFunctionDescription() {
        return functionDescription;

    }

    /**
     * Set function description
     * @param aFunctionDescription value to set
     */
    public void setFunctionDescription(String aFunctionDescription) {
    	functionDescription = aFunctionDescription;

    }   
    
	/**
	 * Gets default return value - this value will be used in design mode
	 * 
	 * @return default return value
	 */
	public Object getDefaultReturnValue() {
		return defaultReturnValue;
	}

	/**
	 * Sets default return value
	 * 
	 * @param o
	 *            default return value
	 */
	public void setDefaultReturnValue(Object o) {
		defaultReturnValue = o;
	}    
   
   
}
