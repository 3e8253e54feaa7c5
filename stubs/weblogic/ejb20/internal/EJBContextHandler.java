package weblogic.ejb20.internal;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: the call's
 * security context. There is no security here, so it holds nothing.
 * </p>
 */
public class EJBContextHandler {

	public EJBContextHandler(MethodDescriptor md, Object[] args) {
	}

}
