/*
 * Imitates a WebLogic entity home that runs bean methods by reflection on a new bean for each
 * call.
 */
package weblogic.ejb20.internal;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

import weblogic.ejb20.interfaces.InvocationWrapper;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: the home of a
 * bean-managed entity bean. It makes a bean instance of the generated bean
 * class for each call, and remote objects of the generated class for keys.
 * </p>
 */
public abstract class EntityEJBHome implements javax.ejb.EJBHome {

	private final Class eoImplClass;

	private final Class beanClass;

	/** Deploys the bean: each descriptor field gets the bean method its name stands for. */
	protected EntityEJBHome(Class eoImplClass, Class pkClass) {
		this.eoImplClass = eoImplClass;
		try {
			beanClass = Class.forName(eoImplClass.getName().replace("_EOImpl", "_Impl"));
			for (Field f : getClass().getFields()) {
				if (f.getType() != MethodDescriptor.class) continue;
				String name = f.getName().replaceFirst("^md_(eo_)?", "").replaceFirst("_.*", "");
				f.set(this, new MethodDescriptor(beanMethod(name.equals("remove") ? "ejbRemove" : name)));
			}
		} catch (ReflectiveOperationException ex) {
			throw new weblogic.utils.AssertionError("Unable to deploy " + eoImplClass.getName() + ": " + ex);
		}
	}

	private Method beanMethod(String name) throws NoSuchMethodException {
		for (Method m : beanClass.getMethods())
			if (m.getName().equalsIgnoreCase(name)) return m;
		throw new NoSuchMethodException(beanClass.getName() + "." + name);
	}

	private EntityBean newBean(Object pk) throws java.rmi.RemoteException {
		try {
			EntityBean bean = (EntityBean) beanClass.getConstructor().newInstance();
			// This context serves only getPrimaryKey and throws for every other method, unlike the
			// entity context of a real EJB container, which also serves getEJBObject.
			bean.setEntityContext((EntityContext) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class[] {EntityContext.class}, (proxy, m, args) -> {
						if (m.getName().equals("getPrimaryKey")) return pk;
						throw new IllegalStateException(m.getName() + " is not served here");
					}));
			return bean;
		} catch (ReflectiveOperationException ex) {
			throw new java.rmi.RemoteException("Unable to make a bean", ex);
		}
	}

	EntityBean load(Object pk) throws java.rmi.RemoteException {
		EntityBean bean = newBean(pk);
		try {
			bean.ejbLoad();
		} catch (javax.ejb.EJBException ex) {
			throw new java.rmi.RemoteException(ex.getMessage(), ex);
		}
		return bean;
	}

	private static Object invoke(Method m, Object bean, Object[] args) throws Exception {
		try {
			return m.invoke(bean, args);
		} catch (InvocationTargetException ex) {
			throw rethrow(ex.getCause());
		}
	}

	private static Exception rethrow(Throwable t) {
		if (t instanceof Error) throw (Error) t;
		return (Exception) t;
	}

	private Object eo(Object pk) throws Exception {
		EntityEJBObject_Activatable eo = (EntityEJBObject_Activatable) eoImplClass.getConstructor().newInstance();
		eo.init(this, pk);
		return eo;
	}

	protected Object create(MethodDescriptor md, Method create, Method postCreate, Object[] args) throws Exception {
		EntityBean bean = newBean(null);
		Object pk = invoke(create, bean, args);
		invoke(postCreate, bean, args);
		return eo(pk);
	}

	protected Object findByPrimaryKey(MethodDescriptor md, Object pk) throws Exception {
		return eo(invoke(md.getMethod(), newBean(null), new Object[] {pk}));
	}

	/** Runs the finder that md stands for; its keys come back as remote objects in an Enumeration. */
	protected Object finder(MethodDescriptor md, Object[] args, int returnType) throws Exception {
		Enumeration keys = (Enumeration) invoke(md.getMethod(), newBean(null), args);
		Vector eos = new Vector();
		while (keys.hasMoreElements())
			eos.add(eo(keys.nextElement()));
		return eos.elements();
	}

	protected InvocationWrapper preEntityHomeInvoke(MethodDescriptor md) throws java.rmi.RemoteException {
		Object bean = newBean(null);
		return () -> bean;
	}

	protected void postEntityHomeInvoke(InvocationWrapper wrapper, Throwable ex) throws Exception {
		if (ex != null) throw rethrow(ex);
	}

	protected void remove(MethodDescriptor md, Object pk) throws javax.ejb.RemoveException, java.rmi.RemoteException {
		load(pk).ejbRemove();
	}

	protected void remove(MethodDescriptor md, javax.ejb.Handle handle) throws javax.ejb.RemoveException, java.rmi.RemoteException {
		handle.getEJBObject().remove();
	}

	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		// This stub throws for metadata and home handles, where an EJB home returns them.
		throw new java.rmi.RemoteException("Not served here");
	}

	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		throw new java.rmi.RemoteException("Not served here");
	}

}
