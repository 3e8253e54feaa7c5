package examples.ejb20.homeMethods;

/**
 * <p>
 * Home interface for the account bean: creation, finders and the home
 * method <code>homyMethod</code>, which belongs to no one account.
 * </p>
 */
public interface AccountHome extends javax.ejb.EJBHome {

	public Account create(String customerId, double balance)
	throws javax.ejb.CreateException, java.rmi.RemoteException;

	public Account findByPrimaryKey(String customerId)
	throws javax.ejb.FinderException, java.rmi.RemoteException;

	/**
	 * Gives Account remote objects, one per id with at least minBalance, in id order.
	 */
	public java.util.Enumeration findBigAccounts(double minBalance)
	throws javax.ejb.FinderException, java.rmi.RemoteException;

	public String homyMethod()
	throws java.rmi.RemoteException;

}
