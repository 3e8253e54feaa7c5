package weblogic.ejb20.internal;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: the context
 * handler of a call that needs no security context.
 * </p>
 */
public final class DummyContextHandler extends EJBContextHandler {

	public static final DummyContextHandler THE_ONE = new DummyContextHandler();

	private DummyContextHandler() {
		super(null, new Object[0]);
	}

}
