package weblogic.ejb20.internal;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: the bean method
 * that one method of a home or remote object stands for.
 * </p>
 */
public final class MethodDescriptor {

	private final java.lang.reflect.Method method;

	public MethodDescriptor(java.lang.reflect.Method method) {
		this.method = method;
	}

	public java.lang.reflect.Method getMethod() {
		return method;
	}

}
