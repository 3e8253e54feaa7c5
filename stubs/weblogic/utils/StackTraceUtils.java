package weblogic.utils;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: a throwable's
 * stack trace as text.
 * </p>
 */
public final class StackTraceUtils {

	public static String throwable2StackTrace(Throwable t) {
		java.io.StringWriter out = new java.io.StringWriter();
		t.printStackTrace(new java.io.PrintWriter(out, true));
		return out.toString();
	}

}
