package weblogic.ejb20.internal;

import weblogic.ejb20.interfaces.InvocationWrapper;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: the remote object
 * of one entity, which loads a bean for its key before each business method
 * and stores it after.
 * </p>
 */
public abstract class EntityEJBObject_Activatable implements javax.ejb.EJBObject {

	private EntityEJBHome home;

	private Object primaryKey;

	void init(EntityEJBHome home, Object primaryKey) {
		this.home = home;
		this.primaryKey = primaryKey;
	}

	public javax.ejb.EJBHome getEJBHome() {
		return home;
	}

	public Object getPrimaryKey() {
		return primaryKey;
	}

	public javax.ejb.Handle getHandle() {
		return () -> this;
	}

	public boolean isIdentical(javax.ejb.EJBObject other) throws java.rmi.RemoteException {
		return other != null && other.getEJBHome() == home && primaryKey.equals(other.getPrimaryKey());
	}

	protected InvocationWrapper preInvoke(MethodDescriptor md, EJBContextHandler handler) throws java.rmi.RemoteException {
		Object bean = home.load(primaryKey);
		return () -> bean;
	}

	protected void postInvoke(InvocationWrapper wrapper, Throwable ex) throws Exception {
		if (ex == null) {
			((javax.ejb.EntityBean) wrapper.getBean()).ejbStore();
		} else if (ex instanceof Exception && !(ex instanceof RuntimeException)) {
			throw (Exception) ex;
		} else {
			throw new java.rmi.RemoteException("Bean method failed", ex);
		}
	}

	protected void remove(MethodDescriptor md) throws javax.ejb.RemoveException, java.rmi.RemoteException {
		home.remove(md, primaryKey);
	}

}
