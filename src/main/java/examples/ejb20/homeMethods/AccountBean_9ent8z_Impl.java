package examples.ejb20.homeMethods;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * <p>
 * Bean class that the container makes instances of: the account bean with
 * the method state that the generated home and remote object keep on it.
 * </p>
 */
public final class AccountBean_9ent8z_Impl extends AccountBean implements WLEnterpriseBean {

	/**
	 * This is only kept and returned here; nothing in this class reads or checks it.
	 */
	private int __WL_methodState;

	public int __WL_getMethodState() {
		return __WL_methodState;
	}

	public void __WL_setMethodState(int state) {
		__WL_methodState = state;
	}

}
