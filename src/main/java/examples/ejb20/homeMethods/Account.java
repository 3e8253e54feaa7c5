package examples.ejb20.homeMethods;

/**
 * <p>
 * Simple bank account, used to illustrate Home methods.
 * </p>
 */
public interface Account extends javax.ejb.EJBObject {

	/**
	 * Only withdraw declares ProcessingErrorException; deposit and balance never pass it to
	 * callers.
	 */
	public double withdraw(double amount) 
	throws ProcessingErrorException, java.rmi.RemoteException;

	public double deposit(double amount) 
	throws java.rmi.RemoteException;

	public double balance()
	throws java.rmi.RemoteException;

}
