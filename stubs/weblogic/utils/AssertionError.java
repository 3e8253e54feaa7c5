package weblogic.utils;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: thrown when the
 * generated classes don't match the bean they were generated for.
 * </p>
 */
public class AssertionError extends Error {

	public AssertionError(String message) {
		super(message);
	}

}
