/*
 * Implements the account home: creating accounts, finding them by key or by minimum balance,
 * running homyMethod, and removing accounts by key or handle. Creation, finding and removal go to
 * the EntityEJBHome base class with a MethodDescriptor field and boxed arguments. homyMethod
 * instead runs the bean call itself between preEntityHomeInvoke and postEntityHomeInvoke. The
 * public descriptor fields are also read by AccountBean_9ent8z_EOImpl.
 */
package examples.ejb20.homeMethods;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.WLEnterpriseBean;
import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.utils.StackTraceUtils;

/**
 * <p>
 * Home implementation for the account bean: creation, finders, the
 * home method and removal, all delegated to the container.
 * </p>
 */
public final class AccountBean_9ent8z_HomeImpl extends EntityEJBHome
		implements examples.ejb20.homeMethods.AccountHome,weblogic.utils.PlatformConstants {

	/**
	 * This field is public so that AccountBean_9ent8z_EOImpl can read it through getEJBHome() when
	 * running withdraw.
	 */
	public MethodDescriptor md_eo_withdraw_d;

	public MethodDescriptor md_eo_deposit_d;

	public MethodDescriptor md_eo_balance;

	public MethodDescriptor md_ejbCreate_Sd;

	public MethodDescriptor md_ejbFindByPrimaryKey_S;

	public MethodDescriptor md_ejbFindBigAccounts_d;

	/**
	 * Holds ejbCreate(String, double) on AccountBean, resolved once in the static block and passed
	 * to every create call.
	 */
	private static java.lang.reflect.Method mth_ejbCreate_Sd ; 

	private static java.lang.reflect.Method mth_postejbCreate_Sd ;

	public MethodDescriptor md_ejbHomehomyMethod;

	public MethodDescriptor md_eo_remove;

	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

	public MethodDescriptor md_ejbRemove_O;


	static {
		// Both lookups run at class initialisation, so a bean class lacking either method stops
		// this class from loading instead of failing on the first create.
		try {
			 mth_ejbCreate_Sd = AccountBean.class.getMethod("ejbCreate",new Class[] {
			String.class,
			 double.class,
			});
			mth_postejbCreate_Sd = AccountBean.class.getMethod("ejbPostCreate",new Class[] {
			String.class,
			 double.class,
			});
		} catch (Exception ex) {
			throw new weblogic.utils.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}

	public AccountBean_9ent8z_HomeImpl() {

		// Passes the remote-object class and String.class, the type findByPrimaryKey takes, to the
		// base constructor.
		super(AccountBean_9ent8z_EOImpl.class, String.class);

	}



	public Account create(String customerId,double balance) throws javax.ejb.CreateException, java.rmi.RemoteException {
		try {
			// The balance is boxed as a Double because the base create takes an Object array in
			// ejbCreate's parameter order.
			return (Account)super.create(md_ejbCreate_Sd,mth_ejbCreate_Sd,mth_postejbCreate_Sd,new Object[] {
				customerId,
				new Double(balance),
			});
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)ex;
			if (ex instanceof javax.ejb.CreateException)
				throw (javax.ejb.CreateException)ex;
			// Any other exception becomes a CreateException that carries only ex.toString(), so
			// its stack trace is not kept.
			throw new javax.ejb.CreateException("Error while creating bean: "+ex.toString());
		}
	}

	public Account findByPrimaryKey(String customerId) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			return (Account)super.findByPrimaryKey(md_ejbFindByPrimaryKey_S,customerId);
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)ex;
			if (ex instanceof javax.ejb.FinderException)
				throw (javax.ejb.FinderException)ex;
			throw new javax.ejb.FinderException("Error while finding bean: "+ex.toString());
		}
	}

	public java.util.Enumeration findBigAccounts(double minBalance) throws javax.ejb.FinderException, java.rmi.RemoteException {
		try {
			// The base finder receives the descriptor, the boxed minimum balance and the value 2,
			// and its result is cast to an Enumeration.
			return (java.util.Enumeration)super.finder(md_ejbFindBigAccounts_d,new Object[] {
				new Double(minBalance),
			},2);
		} catch (Exception ex) {
			if (ex instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)ex;
			if (ex instanceof javax.ejb.FinderException)
				throw (javax.ejb.FinderException)ex;
			throw new javax.ejb.FinderException("Error while finding bean: "+ex.toString());
		}
	}

	public String homyMethod()  throws java.rmi.RemoteException {

		InvocationWrapper wrapper = null;
		AccountBean bean = null;
		Throwable ex = null;
		String result=null;
		int previousState;
		WLEnterpriseBean eb;

		// There is no context-handler fallback here: the wrapper comes straight from
		// preEntityHomeInvoke and supplies the bean instance.
		wrapper = preEntityHomeInvoke(md_ejbHomehomyMethod);

		bean = (AccountBean)wrapper.getBean();
		eb = (WLEnterpriseBean)bean;

		// The state is saved, set to 8192 for the home call, and restored in the finally block
		// even when ejbHomeHomyMethod throws.
		previousState = eb.__WL_getMethodState();
		try {
			eb.__WL_setMethodState(8192);
                
			result  = bean.ejbHomeHomyMethod();
		} catch (Throwable t) {
			// The failure is kept for postEntityHomeInvoke; if that returns normally, the method
			// returns null.
			ex = t;
		} finally {
			eb.__WL_setMethodState(previousState);
		}
		try {
			postEntityHomeInvoke(wrapper, ex);
		} catch (Exception postInvokeEx) {
			if (postInvokeEx instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException)postInvokeEx;
			throw new java.rmi.UnexpectedException("Unexpected exception in examples.ejb20.homeMethods.AccountBean.homyMethod():"+EOL+StackTraceUtils.throwable2StackTrace(postInvokeEx),postInvokeEx);
		}

		return result;

	}

	public void remove(Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		// Both remove overloads pass the caller's key or handle to the base class along with their
		// own descriptor.
		super.remove(md_ejbRemove_O,primaryKey);
	}

	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
		super.remove(md_ejbRemove_javax_ejb_Handle,handle);
	}

}
