package weblogic.ejb20.interfaces;

/**
 * <p>
 * Stand-in for WebLogic Server's interface of the same name: a generated
 * bean class that keeps the state of the method it is in.
 * </p>
 */
public interface WLEnterpriseBean {

	public int __WL_getMethodState();

	public void __WL_setMethodState(int state);

}
