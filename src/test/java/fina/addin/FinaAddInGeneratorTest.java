/*
 * Checks the capture and answer cycle by calling the add-in directly in mode 1, without an office
 * context. Each test starts in mode 1 and ends with clean and then mode 0, the same closing order
 * the generator uses. In mode 1 numeric functions return DUMMY and text functions its decimal
 * text. Distinct calls are captured once, ignoring surrounding spaces and the case of the Sum
 * argument. Results handed back are matched by name and argument values, and calls carrying the
 * dummy are not captured.
 */
package fina.addin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.star.sheet.addin.InvokedFunction;

/**
 * The two-pass calculation that a generator program drives through XFinaAddinMgmt.
 */
public class FinaAddInGeneratorTest {

	/**
	 * Integer.MIN_VALUE, so text functions answer with -2147483648.
	 */
	private static final int DUMMY = Integer.MIN_VALUE;

	/**
	 * A null context is enough for these calls.
	 */
	private FinaAddIn._FinaAddIn addIn = new FinaAddIn._FinaAddIn(null);

	@Before
	public void setUp() {
		addIn.setMode(1);
	}

	@After
	public void tearDown() {
		addIn.clean();
		addIn.setMode(0);
	}

	@Test
	public void generatorModeCapturesEachDistinctCallOnce() {
		assertFalse(addIn.isInvokedFunctions());
		// The spaced, capitalised call and the plain one count as one capture, so bankvalue,
		// bankname, curperiod and the two bankgroupcodecriterion calls make the five entries
		// checked below.
		assertEquals(DUMMY, addIn.bankvalue(null, "N1", " B1 ", 202, " Sum ", 0), 0.0);
		assertEquals(DUMMY, addIn.bankvalue(null, "N1", "B1", 202, "sum", 0), 0.0);
		assertEquals("-2147483648", addIn.bankname(null, "B1"));
		assertEquals(DUMMY, addIn.curperiod(null));
		// arguments whose texts run together the same are still two calls
		addIn.bankgroupcodecriterion(null, "B1", "C12");
		assertEquals("-2147483648", addIn.bankgroupcodecriterion(null, "B1C", "12"));

		InvokedFunction[] invoked = addIn.getInvokedFunctions();
		assertEquals(5, invoked.length);
		assertTrue(addIn.isInvokedFunctions());
		for (int i = 0; i < invoked.length; ++i) {
			assertFalse(invoked[i].resultValid);
			if (invoked[i].functionName.equals("bankvalue")) {
				// The stored arguments are the normalised ones, with the ints boxed as Integer.
				assertEquals(Arrays.asList(new Object[] { "N1", "B1", new Integer(202), "sum", new Integer(0) }),
						Arrays.asList(invoked[i].arguments));
			}
		}
	}

	/**
	 * Results come back as new objects, as they do over the bridge, and are matched by name and
	 * arguments; an array argument counts by its elements.
	 */
	@Test
	public void resultsAreReadBackByTheSameCalls() {
		// The call is captured with Sum, answered with sum and asked again with SUM and a leading
		// space, and all three meet the same entry.
		addIn.bankvalue(null, "N1", "B1", 202, "Sum", 0);
		addIn.bankname(null, "B1");
		addIn.curperiod(null);
		addIn.pctvalex(null, "F1", "F2", "P1", "v1", new Object[] { new Double(1), new Double(2) });

		addIn.setFunctionInvocationResults(new InvokedFunction[] {
				new InvokedFunction("bankvalue", new Object[] { "N1", "B1", new Integer(202), "sum", new Integer(0) },
						new Double(1500.25), true),
				new InvokedFunction("bankname", new Object[] { "B1" }, "First Bank", true),
				new InvokedFunction("curperiod", new Object[0], new Integer(202), true),
				new InvokedFunction("pctvalex", new Object[] { "F1", "F2", "P1", "v1", new Object[] { new Double(1), new Double(2) } },
						new Double(0.75), true) });

		// isInvokedFunctions reads false once results have been set.
		assertFalse(addIn.isInvokedFunctions());
		assertEquals(1500.25, addIn.bankvalue(null, "N1", " B1", 202, "SUM", 0), 0.0);
		assertEquals("First Bank", addIn.bankname(null, "B1"));
		assertEquals(202, addIn.curperiod(null));
		assertEquals(0.75, addIn.pctvalex(null, "F1", "F2", "P1", "v1", new Object[] { new Double(1), new Double(2) }), 0.0);
	}

	@Test
	public void resultForNoCapturedCallIsLeftAside() {
		addIn.bankvalue(null, "N1", "B1", 202, "sum", 0);
		// The offset -1 matches no captured call, so this result is not added.
		addIn.setFunctionInvocationResults(new InvokedFunction[] {
				new InvokedFunction("bankvalue", new Object[] { "N1", "B1", new Integer(202), "sum", new Integer(-1) },
						new Double(1), true) });

		assertEquals(1, addIn.getInvokedFunctions().length);
		// The unanswered call gets the dummy and becomes a second capture.
		assertEquals(DUMMY, addIn.bankvalue(null, "N1", "B1", 202, "sum", -1), 0.0);
		assertEquals(2, addIn.getInvokedFunctions().length);
	}

	@Test
	public void callWithDummyArgumentIsNotCaptured() {
		// Passing the dummy, as a number or as its text, returns the dummy without a capture.
		assertEquals(DUMMY, addIn.periodnumber(null, DUMMY));
		assertEquals("-2147483648", addIn.nodename(null, "-2147483648"));
		assertFalse(addIn.isInvokedFunctions());
	}

	@Test
	public void cleanDropsCallsAndResults() {
		addIn.curperiod(null);
		addIn.setFunctionInvocationResults(new InvokedFunction[] {
				new InvokedFunction("curperiod", new Object[0], new Integer(202), true) });
		addIn.clean();

		assertEquals(0, addIn.getInvokedFunctions().length);
		// The result for curperiod went with clean, so the dummy comes back.
		assertEquals(DUMMY, addIn.curperiod(null));
		assertTrue(addIn.isInvokedFunctions());
	}

	@Test
	public void unknownModeIsRefusedAndModeKept() {
		try {
			// Mode 2 is out of range and throws; the curperiod check after it shows mode 1 still
			// holds.
			addIn.setMode(2);
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
			// expected
		}
		assertEquals(DUMMY, addIn.curperiod(null));
	}
}
