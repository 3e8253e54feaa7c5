package weblogic.ejb20.interfaces;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: hands the bean
 * instance that serves one call from the container to the generated class.
 * </p>
 */
public interface InvocationWrapper {

	public Object getBean();

}
