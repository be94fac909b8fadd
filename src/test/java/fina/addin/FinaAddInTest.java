/*
 * Tests the add-in without an office in its default mode, where each function gives a design value
 * and nothing is captured. It then checks what Calc and the loader reach: the XAddIn descriptions,
 * the service names, the static factory and the registry entry point. A reflection proxy
 * implements XRegistryKey and records the keys written. The last test parses the IDL files under
 * src/main/idl. It requires each Java type description to list the same methods in the same order,
 * indexed from 3.
 */
package fina.addin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

import com.sun.star.lang.XServiceInfo;
import com.sun.star.lang.XSingleServiceFactory;
import com.sun.star.lib.uno.typedesc.MethodDescription;
import com.sun.star.lib.uno.typedesc.TypeDescription;
import com.sun.star.registry.XRegistryKey;
import com.sun.star.sheet.addin.XCalcAddins;
import com.sun.star.sheet.addin.XFinaAddinMgmt;

/**
 * What Calc reaches: the add-in functions in design mode, XAddIn, the service names, the
 * loader's entry points and the method order that the UNO bridge relies on.
 */
public class FinaAddInTest {

	/**
	 * No setUp sets a mode; tearDown cleans and restores mode 0 after each test.
	 */
	private FinaAddIn._FinaAddIn addIn = new FinaAddIn._FinaAddIn(null);

	@After
	public void tearDown() {
		addIn.clean();
		addIn.setMode(0);
	}

	@Test
	public void designModeGivesEachFunctionsDefault() {
		// In design mode bankvalue gives NaN, the text functions a fixed text and curperiod 0, and
		// none of these calls is captured.
		assertTrue(Double.isNaN(addIn.bankvalue(null, "N1", " B1 ", 202, "Sum", 0)));
		assertEquals("BANK", addIn.curbank(null));
		assertEquals("#N/A", addIn.bankname(null, "B1"));
		assertEquals(0, addIn.curperiod(null));
		assertEquals(0, addIn.getInvokedFunctions().length);
	}

	@Test
	public void pctfTableAndGenNeedNoLookup() {
		// pctf joins its arguments with semicolons and keeps the case of Sum, unlike a captured
		// key.
		assertEquals("F1;202;Sum;-1", addIn.pctf(null, "F1", 202, "Sum", -1));
		assertEquals("#deprecated", addIn.table(null, "t", "c", null));
		assertEquals("#deprecated", addIn.gen(null, "x"));
	}

	@Test
	public void addInDescribesFunctionsToCalc() {
		assertEquals("FinA", addIn.getProgrammaticCategoryName("bankvalue"));
		assertEquals("bankvalue", addIn.getDisplayFunctionName("bankvalue"));
		assertEquals("pctf", addIn.getFunctionDescription("pctf"));
		// An unknown function name, or an argument index past the last one, gives empty text.
		assertEquals("", addIn.getFunctionDescription("nosuchfunction"));
		// Argument indices count the first, null-passed parameter as 0, so 1 is the node code and
		// 5 the period offset of bankvalue.
		assertEquals("nodeCode", addIn.getDisplayArgumentName("bankvalue", 1));
		assertEquals("periodOffset", addIn.getArgumentDescription("bankvalue", 5));
		assertEquals("", addIn.getDisplayArgumentName("bankvalue", 6));
		assertEquals("", addIn.getArgumentDescription("bankvalue", 6));
	}

	@Test
	public void serviceNames() {
		assertEquals("com.sun.star.sheet.addin.CalcAddins", addIn.getServiceName());
		assertEquals("fina.addin.FinaAddIn", addIn.getImplementationName());
		assertEquals(Arrays.asList("com.sun.star.sheet.addin.CalcAddins", "com.sun.star.sheet.AddIn"),
				Arrays.asList(addIn.getSupportedServiceNames()));
		assertTrue(addIn.supportsService("com.sun.star.sheet.AddIn"));
		// supportsService compares names exactly, case included.
		assertFalse(addIn.supportsService("com.sun.star.sheet.addin.calcaddins"));
	}

	@Test
	public void serviceFactoryOnlyForOwnImplementation() throws Exception {
		// The implementation name decides: fina.addin.FinaAddIn gets a factory that creates
		// _FinaAddIn, and any other name gets null.
		XSingleServiceFactory factory = FinaAddIn.__getServiceFactory("fina.addin.FinaAddIn", null, null);
		assertTrue(factory.createInstance() instanceof FinaAddIn._FinaAddIn);
		assertTrue(((XServiceInfo) factory).supportsService("com.sun.star.sheet.addin.CalcAddins"));
		assertNull(FinaAddIn.__getServiceFactory("other.Impl", null, null));
	}

	@Test
	public void registryInfoNamesBothServices() {
		final List created = new ArrayList();
		// Every call returns the proxy itself, so createKey on a returned key keeps recording;
		// only the first argument of createKey is kept.
		InvocationHandler key = new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("createKey")) {
					created.add(args[0]);
				}
				return proxy;
			}
		};
		XRegistryKey regKey = (XRegistryKey) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { XRegistryKey.class }, key);

		assertTrue(FinaAddIn.__writeRegistryServiceInfo(regKey));
		// Each service writes two keys, the SERVICES path and then the service name below it,
		// which gives four entries.
		assertEquals(Arrays.asList("/fina.addin.FinaAddIn/UNO/SERVICES", "com.sun.star.sheet.addin.CalcAddins",
				"/fina.addin.FinaAddIn/UNO/SERVICES", "com.sun.star.sheet.AddIn"), created);
	}

	/**
	 * The Java bridge numbers the methods by UNOTYPEINFO, the office by the type library built
	 * from the IDL: both must give every method the same index.
	 */
	@Test
	public void bridgeMethodIndicesFollowTheIdl() throws Exception {
		Class[] types = { XCalcAddins.class, XFinaAddinMgmt.class };
		for (int i = 0; i < types.length; ++i) {
			List idlMethods = new ArrayList();
			// The IDL path mirrors the package, for example
			// src/main/idl/com/sun/star/sheet/addin/XCalcAddins.idl, relative to the working
			// directory.
			Scanner idl = new Scanner(new FileInputStream(new File("src/main/idl/"
					+ types[i].getName().replace('.', '/') + ".idl")), "UTF-8");
			// The \A delimiter reads the whole file as one token, and every word directly followed
			// by an opening bracket is taken as a method name, in file order.
			Matcher m = Pattern.compile("(\\w+)\\(").matcher(idl.useDelimiter("\\A").next());
			idl.close();
			while (m.find()) {
				idlMethods.add(m.group(1));
			}

			// The descriptions come from the Java type, in the order its type information gives.
			MethodDescription[] methods = TypeDescription.getTypeDescription(types[i]).getMethodDescriptions();
			List javaMethods = new ArrayList();
			for (int j = 0; j < methods.length; ++j) {
				// indices 0 to 2 are XInterface's
				assertEquals(j + 3, methods[j].getIndex());
				javaMethods.add(methods[j].getName());
			}
			// The type name labels a mismatch; the two lists must agree in names and order.
			assertEquals(types[i].getName(), idlMethods, javaMethods);
		}
	}
}
