/*
 * Runs a two-pass calculation of a spreadsheet's add-in calls inside an office reached over a
 * socket on localhost port 2002. The answers file is loaded first. The office's default context
 * then creates the add-in management service and a desktop that opens the spreadsheet hidden. A
 * recalculation in mode 1 captures the calls, and each captured call is keyed by getKey and
 * answered from the file through parseAnswer. The answered array goes back before a second
 * recalculation, so the order of mode, calculation, results and calculation matters; afterwards
 * the first sheet's formula cells and the unanswered keys are printed.
 */
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.bridge.XUnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.XComponentLoader;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XMultiComponentFactory;
import com.sun.star.sheet.XCalculatable;
import com.sun.star.sheet.XCellRangeAddressable;
import com.sun.star.sheet.XSheetCellCursor;
import com.sun.star.sheet.XSpreadsheet;
import com.sun.star.sheet.XSpreadsheetDocument;
import com.sun.star.sheet.XUsedAreaCursor;
import com.sun.star.sheet.addin.InvokedFunction;
import com.sun.star.sheet.addin.XFinaAddinMgmt;
import com.sun.star.table.CellContentType;
import com.sun.star.table.CellRangeAddress;
import com.sun.star.table.XCell;
import com.sun.star.text.XText;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Plays the generator program's part in the two-pass calculation against the soffice that the
 * README starts: capture the add-in calls of a spreadsheet, answer them from a properties file,
 * recalculate and print the formula cells of the first sheet.
 *
 * Usage: GeneratorExample spreadsheet answers.properties
 */
public class GeneratorExample {

	/**
	 * Expects the spreadsheet path in args[0] and the properties path in args[1]; with fewer
	 * arguments, args[1] throws ArrayIndexOutOfBoundsException before any connection is made.
	 */
	public static void main(String[] args) throws Exception {
		Properties answers = new Properties();
		FileInputStream in = new FileInputStream(args[1]);
		// Each key must read exactly as getKey builds it, for example curperiod() for a call with
		// no arguments, because lookup is by exact string.
		answers.load(in);
		in.close();

		// The local context only creates the URL resolver; services are made with the office's
		// DefaultContext below, so they are created in the office process.
		XComponentContext local = Bootstrap.createInitialComponentContext(null);
		XUnoUrlResolver resolver = UnoUrlResolver.create(local);
		// resolve throws if nothing listens on that socket.
		XMultiComponentFactory smgr = (XMultiComponentFactory) UnoRuntime.queryInterface(
				XMultiComponentFactory.class,
				resolver.resolve("uno:socket,host=localhost,port=2002;urp;StarOffice.ServiceManager"));
		XPropertySet smgrProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, smgr);
		XComponentContext ctx = (XComponentContext) UnoRuntime.queryInterface(
				XComponentContext.class, smgrProps.getPropertyValue("DefaultContext"));

		XFinaAddinMgmt mgmt = (XFinaAddinMgmt) UnoRuntime.queryInterface(XFinaAddinMgmt.class,
				smgr.createInstanceWithContext("com.sun.star.sheet.addin.CalcAddins", ctx));

		XComponentLoader loader = (XComponentLoader) UnoRuntime.queryInterface(XComponentLoader.class,
				smgr.createInstanceWithContext("com.sun.star.frame.Desktop", ctx));
		PropertyValue hidden = new PropertyValue();
		hidden.Name = "Hidden";
		hidden.Value = Boolean.TRUE;
		String url = "file://" + new File(args[0]).getCanonicalFile().toURI().getRawPath();
		// _blank opens a new frame, and Hidden keeps it without a window.
		XComponent doc = loader.loadComponentFromURL(url, "_blank", 0, new PropertyValue[] { hidden });
		XCalculatable calc = (XCalculatable) UnoRuntime.queryInterface(XCalculatable.class, doc);

		// pass 1: every add-in call answers with the dummy value and is captured
		mgmt.setMode(1);
		// calculateAll recomputes every formula, so each add-in cell is invoked while mode 1 is
		// set.
		calc.calculateAll();

		InvokedFunction[] invoked = mgmt.getInvokedFunctions();
		ArrayList<String> unanswered = new ArrayList<String>();
		System.out.println("Captured calls:");
		// A key with no answer leaves its entry untouched and is kept for the report at the end.
		for (int i = 0; i < invoked.length; ++i) {
			String key = getKey(invoked[i]);
			String answer = answers.getProperty(key);
			System.out.println("  " + key + (answer == null ? "" : " = " + answer));
			if (answer == null) {
				unanswered.add(key);
			} else {
				// parseAnswer turns 1500.25 into a Double and 202 into an Integer before the entry
				// is marked valid.
				invoked[i].result = parseAnswer(answer);
				invoked[i].resultValid = true;
			}
		}

		// pass 2: the calls answer with the results handed back
		mgmt.setFunctionInvocationResults(invoked);
		// The whole array goes back, answered and unanswered entries alike, before the second
		// recalculation.
		calc.calculateAll();

		System.out.println("Formula cells:");
		XIndexAccess sheets = (XIndexAccess) UnoRuntime.queryInterface(XIndexAccess.class,
				((XSpreadsheetDocument) UnoRuntime.queryInterface(XSpreadsheetDocument.class, doc)).getSheets());
		XSpreadsheet sheet = (XSpreadsheet) UnoRuntime.queryInterface(XSpreadsheet.class, sheets.getByIndex(0));
		// Moving to the end of the used area without expanding leaves the cursor on the bottom
		// right used cell, whose EndRow and EndColumn bound the scan; the scan still starts at A1.
		XSheetCellCursor cursor = sheet.createCursor();
		((XUsedAreaCursor) UnoRuntime.queryInterface(XUsedAreaCursor.class, cursor)).gotoEndOfUsedArea(false);
		CellRangeAddress used = ((XCellRangeAddressable) UnoRuntime.queryInterface(
				XCellRangeAddressable.class, cursor)).getRangeAddress();
		for (int row = 0; row <= used.EndRow; ++row) {
			for (int col = 0; col <= used.EndColumn; ++col) {
				// getCellByPosition takes the column before the row.
				XCell cell = sheet.getCellByPosition(col, row);
				if (cell.getType() == CellContentType.FORMULA) {
					XPropertySet cellProps = (XPropertySet) UnoRuntime.queryInterface(XPropertySet.class, cell);
					// getString gives the text the cell displays, so each line shows the formula
					// beside the result of the second pass.
					System.out.println("  " + cellProps.getPropertyValue("AbsoluteName") + " "
							+ cell.getFormula() + " shows "
							+ ((XText) UnoRuntime.queryInterface(XText.class, cell)).getString());
				}
			}
		}

		// Unanswered keys are listed last, after the cell output.
		for (int i = 0; i < unanswered.size(); ++i) {
			System.out.println("No answer for " + unanswered.get(i));
		}

		// clean drops the captured calls and results, and mode 0 returns the add-in to design
		// mode.
		mgmt.clean();
		mgmt.setMode(0);
		doc.dispose();
		System.exit(0);
	}

	/**
	 * The function's name with its arguments in brackets, joined by commas; an array argument
	 * as its elements in square brackets.
	 */
	private static String getKey(InvokedFunction invFunc) {
		// Example: pctvalex with F1, F2, P1, v1 and a range of the Doubles 1 and 2 gives
		// pctvalex(F1,F2,P1,v1,[1.0,2.0]).
		StringBuffer buff = new StringBuffer(invFunc.functionName).append("(");
		for (int i = 0; i < invFunc.arguments.length; ++i) {
			if (i > 0) {
				buff.append(",");
			}
			// A range argument arrives as Object[]; its elements go through StringBuffer.append,
			// so a null element prints as null.
			if (invFunc.arguments[i] instanceof Object[]) {
				Object[] elements = (Object[]) invFunc.arguments[i];
				buff.append("[");
				for (int j = 0; j < elements.length; ++j) {
					buff.append(j > 0 ? "," : "").append(elements[j]);
				}
				buff.append("]");
			} else {
				buff.append(invFunc.arguments[i]);
			}
		}
		return buff.append(")").toString();
	}

	/**
	 * An Integer where the answer reads as one, else a Double, else the text itself.
	 */
	private static Object parseAnswer(String answer) {
		// Integer is tried first so 202 stays whole; 2147483648 overflows Integer and becomes the
		// Double 2.147483648E9, 1e3 becomes 1000.0, and First Bank stays text.
		try {
			return Integer.valueOf(answer);
		} catch (NumberFormatException e) {
			try {
				return Double.valueOf(answer);
			} catch (NumberFormatException e2) {
				return answer;
			}
		}
	}
}
