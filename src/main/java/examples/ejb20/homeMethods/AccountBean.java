/*
 * Keeps each account as an id and balance row in an in-memory H2 database over plain JDBC.
 * Creation and finders run on a bean with no identity and return keys. ejbLoad reads the balance
 * for the context's key, the business methods change only the field, and ejbStore writes it back.
 * Each helper uses its own connection for each statement.
 */
package examples.ejb20.homeMethods;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * <p>
 * Bean-managed entity bean for a bank account, kept over JDBC as a row
 * of the table <code>accounts</code>: its id and its balance.
 * </p>
 */
public class AccountBean implements javax.ejb.EntityBean {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive until the JVM exits, so rows outlive
	 * the short connections that the helpers open.
	 */
	static final String URL = "jdbc:h2:mem:accounts;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

	private javax.ejb.EntityContext ctx;

	private String customerId;

	private double balance;

	public String ejbCreate(String customerId, double balance) throws javax.ejb.CreateException {
		// A taken id is refused before anything is inserted.
		if (exists(customerId))
			throw new javax.ejb.DuplicateKeyException("Account " + customerId + " already exists");
		update("INSERT INTO accounts (id, balance) VALUES (?, ?)", customerId, balance);
		this.customerId = customerId;
		this.balance = balance;
		return customerId;
	}

	public void ejbPostCreate(String customerId, double balance) {
	}

	public String ejbFindByPrimaryKey(String customerId) throws javax.ejb.FinderException {
		if (!exists(customerId))
			throw new javax.ejb.ObjectNotFoundException("No account " + customerId);
		return customerId;
	}

	public java.util.Enumeration ejbFindBigAccounts(double minBalance) {
		// The >= keeps the bound itself, so a bound of 1000 finds an account of exactly 1000; the
		// ids come back as keys, in id order.
		return column("SELECT id FROM accounts WHERE balance >= ? ORDER BY id", minBalance).elements();
	}

	public String ejbHomeHomyMethod() {
		// COUNT(*) gives one row, so get(0) is the total: two rows give "Accounts in the bank: 2".
		return "Accounts in the bank: " + column("SELECT COUNT(*) FROM accounts").get(0);
	}

	public double deposit(double amount) {
		balance += amount;
		return balance;
	}

	public double withdraw(double amount) throws ProcessingErrorException {
		// Withdrawing exactly the balance is allowed and leaves 0; taking 40.5 from 40 throws and
		// leaves the balance as it was.
		if (amount > balance)
			throw new ProcessingErrorException("Account " + customerId + " can't withdraw " + amount + " from a balance of " + balance);
		balance -= amount;
		return balance;
	}

	public double balance() {
		return balance;
	}

	public void setEntityContext(javax.ejb.EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		ctx = null;
	}

	public void ejbLoad() {
		// The key comes from the entity context, so setEntityContext must run before this.
		customerId = (String) ctx.getPrimaryKey();
		Vector row = column("SELECT balance FROM accounts WHERE id = ?", customerId);
		if (row.isEmpty())
			throw new javax.ejb.NoSuchEntityException("No account " + customerId);
		balance = ((Double) row.get(0)).doubleValue();
	}

	public void ejbStore() {
		update("UPDATE accounts SET balance = ? WHERE id = ?", balance, customerId);
	}

	public void ejbRemove() throws javax.ejb.RemoveException {
		// executeUpdate counts the rows deleted, so 0 means no row had this id.
		if (update("DELETE FROM accounts WHERE id = ?", customerId) == 0)
			throw new javax.ejb.RemoveException("No account " + customerId);
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	private static boolean exists(String customerId) {
		return !column("SELECT id FROM accounts WHERE id = ?", customerId).isEmpty();
	}

	private static PreparedStatement prepare(Connection con, String sql, Object[] params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		// JDBC parameters count from 1, hence i + 1.
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}

	/** The first column of each row that the query gives. */
	private static Vector column(String sql, Object... params) {
		try (Connection con = DriverManager.getConnection(URL);
				PreparedStatement ps = prepare(con, sql, params);
				ResultSet rs = ps.executeQuery()) {
			Vector values = new Vector();
			while (rs.next())
				values.add(rs.getObject(1));
			return values;
		} catch (SQLException ex) {
			// The SQLException goes out wrapped in the unchecked EJBException.
			throw new javax.ejb.EJBException(ex);
		}
	}

	private static int update(String sql, Object... params) {
		try (Connection con = DriverManager.getConnection(URL);
				PreparedStatement ps = prepare(con, sql, params)) {
			return ps.executeUpdate();
		} catch (SQLException ex) {
			throw new javax.ejb.EJBException(ex);
		}
	}

}
