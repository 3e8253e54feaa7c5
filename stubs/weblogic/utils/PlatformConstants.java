package weblogic.utils;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: the platform's
 * line separator, used in the generated classes' messages.
 * </p>
 */
public interface PlatformConstants {

	public static final String EOL = System.getProperty("line.separator");

}
