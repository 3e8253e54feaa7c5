/*
 * Serves the account's withdraw, deposit and balance calls as a remote object by running each one
 * on an AccountBean instance between the container's preInvoke and postInvoke steps. Each business
 * method reads its MethodDescriptor from a public field of AccountBean_9ent8z_HomeImpl through
 * getEJBHome(). It then gets the bean from the wrapper that preInvoke returns, runs the call with
 * the bean's method state set to 128, and passes any captured Throwable to postInvoke, which
 * decides what the caller sees.
 */
package examples.ejb20.homeMethods;

import java.rmi.UnexpectedException;

import weblogic.ejb20.interfaces.InvocationWrapper;
import weblogic.ejb20.interfaces.WLEnterpriseBean;
import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.EntityEJBObject_Activatable;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.StackTraceUtils;

/**
 * <p>
 * Remote object implementation for the account bean; each business method
 * delegates to <code>AccountBean</code> between the container's pre- and
 * post-invocation steps.
 * </p>
 */
public final class AccountBean_9ent8z_EOImpl extends EntityEJBObject_Activatable 
		implements javax.ejb.EJBObject,examples.ejb20.homeMethods.Account,weblogic.utils.PlatformConstants {

	public double withdraw(double amount) 
	throws ProcessingErrorException, java.rmi.RemoteException {
		InvocationWrapper wrapper = null;
		Throwable ex = null;
		WLEnterpriseBean bean = null;
		double result = 0;
		MethodDescriptor md = null;

		// The descriptor is held by the home object, so this cast requires getEJBHome() to return
		// an AccountBean_9ent8z_HomeImpl; any other home type fails here with a ClassCastException
		// before preInvoke runs.
		md = ((AccountBean_9ent8z_HomeImpl) getEJBHome()).md_eo_withdraw_d;

		try {
			// The shared dummy handler is tried first. Only when preInvoke throws
			// NeedRealContextHandlerError is a real EJBContextHandler built, carrying the argument
			// boxed as a Double, and an error from that second call is not caught.
			wrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e1) {
			//ejb20: Need to create a real EJBContextHandler or CallbackHandler  
			wrapper = preInvoke(md, new EJBContextHandler(md, new Object[]{new Double(amount),}));
		}
		//We MUST get the current bean from the wrapper		
		bean = (WLEnterpriseBean) wrapper.getBean();

		// The current state is saved before the bean call so that the finally block can put it
		// back even if withdraw throws.
		int previousState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = ((AccountBean) bean).withdraw(amount);
		} catch (Throwable t) {
			// Any failure, checked or not, is held rather than thrown, so postInvoke still runs
			// and can turn it into the caller's exception; if postInvoke returns normally, result
			// keeps its initial 0.
			ex = t;
		} finally {
			bean.__WL_setMethodState(previousState);
		}
		try {
			postInvoke(wrapper, ex);
		} catch (Exception postInvokeEx) {
			// Only RemoteException and ProcessingErrorException, the declared types, pass through
			// unchanged; anything else becomes an UnexpectedException whose message includes the
			// full stack trace.
			if (postInvokeEx instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) postInvokeEx;
			if (postInvokeEx instanceof ProcessingErrorException) throw (ProcessingErrorException) postInvokeEx;
			throw new UnexpectedException("Unexpected exception in examples.ejb20.homeMethods.AccountBean.withdraw():"+EOL+StackTraceUtils.throwable2StackTrace(postInvokeEx),postInvokeEx);
		}
		return result;
	}

	public double deposit(double amount) 
	throws java.rmi.RemoteException {
		InvocationWrapper wrapper = null;
		Throwable ex = null;
		WLEnterpriseBean bean = null;
		double result = 0;
		MethodDescriptor md = null;

		md = ((AccountBean_9ent8z_HomeImpl) getEJBHome()).md_eo_deposit_d;

		try {
			wrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e1) {
			//ejb20: Need to create a real EJBContextHandler or CallbackHandler  
			wrapper = preInvoke(md, new EJBContextHandler(md, new Object[]{new Double(amount),}));
		}
		//We MUST get the current bean from the wrapper		
		bean = (WLEnterpriseBean) wrapper.getBean();

		int previousState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = ((AccountBean) bean).deposit(amount);
		} catch (Throwable t) {
			ex = t;
		} finally {
			bean.__WL_setMethodState(previousState);
		}
		try {
			postInvoke(wrapper, ex);
		} catch (Exception postInvokeEx) {
			// These are the same steps as in withdraw, but deposit declares no
			// ProcessingErrorException, so every postInvoke failure other than RemoteException is
			// wrapped.
			if (postInvokeEx instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) postInvokeEx;
			throw new UnexpectedException("Unexpected exception in examples.ejb20.homeMethods.AccountBean.deposit():"+EOL+StackTraceUtils.throwable2StackTrace(postInvokeEx),postInvokeEx);
		}
		return result;
	}

	public double balance()
	throws java.rmi.RemoteException {
		InvocationWrapper wrapper = null;
		Throwable ex = null;
		WLEnterpriseBean bean = null;
		double result = 0;
		MethodDescriptor md = null;

		md = ((AccountBean_9ent8z_HomeImpl) getEJBHome()).md_eo_balance;

		try {
			// balance takes no arguments, so the fallback context handler gets an empty argument
			// array.
			wrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e1) {
			//ejb20: Need to create a real EJBContextHandler or CallbackHandler  
			wrapper = preInvoke(md, new EJBContextHandler(md, new Object[]{}));
		}
		//We MUST get the current bean from the wrapper		
		bean = (WLEnterpriseBean) wrapper.getBean();

		int previousState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			result = ((AccountBean) bean).balance();
		} catch (Throwable t) {
			ex = t;
		} finally {
			bean.__WL_setMethodState(previousState);
		}
		try {
			postInvoke(wrapper, ex);
		} catch (Exception postInvokeEx) {
			if (postInvokeEx instanceof java.rmi.RemoteException) throw (java.rmi.RemoteException) postInvokeEx;
			throw new UnexpectedException("Unexpected exception in examples.ejb20.homeMethods.AccountBean.balance():"+EOL+StackTraceUtils.throwable2StackTrace(postInvokeEx),postInvokeEx);
		}
		return result;
	}

	/**
	 * Removal is handed to the base class together with the remove descriptor read from the home
	 * object.
	 */
	public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
		super.remove(((AccountBean_9ent8z_HomeImpl) getEJBHome()).md_eo_remove);
	}

}
