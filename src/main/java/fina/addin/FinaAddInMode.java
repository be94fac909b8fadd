package fina.addin;

/**
 * A represention class of the Addin's current mode,
 * Design or Generator mode.
 */
public class FinaAddInMode {

	/**
	 * Design Mode
	 */
	public static FinaAddInMode DESIGN_MODE = new FinaAddInMode(0);
	/**
	 * Generator Mode
	 */
	public static FinaAddInMode GENERATOR_MODE = new FinaAddInMode(1);
	/**
	 * Order must match the mode numbers, because mode(n) returns modes[n]. DESIGN_MODE sits at 0
	 * and GENERATOR_MODE at 1.
	 */
	private static FinaAddInMode[] modes = { DESIGN_MODE, GENERATOR_MODE };

	private final int mode;

	/**
	 * Private constructor to protect instantiations to the static fields or the
	 * mode factory function.
	 */
	private FinaAddInMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Getter for the <code>int</code> value corresponding to
	 * the mode value of an object.
	 * 
	 * @return mode value
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Factory method for retrieveing a mode object based on an addin mode
	 * value, used as an index to the <code>modes</code> array.
	 * 
	 * @param mode addin mode
	 * @return addin mode object
	 */
	public static FinaAddInMode mode(int mode) {
		// Accepts 0 or 1 only. Anything else, negatives included, throws
		// ArrayIndexOutOfBoundsException.
		return modes[mode];
	}

}
