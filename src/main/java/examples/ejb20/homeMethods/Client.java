package examples.ejb20.homeMethods;

/**
 * <p>
 * Example client. It does the host's part, making the home as the server
 * would on deployment, then uses it as a remote client would. Its arguments
 * are accounts, each an id and a balance: <code>alice 500 bob 2500</code>.
 * </p>
 */
public class Client {

	public static void main(String[] args) throws Exception {
		AccountHome home = new AccountBean_9ent8z_HomeImpl();

		// Arguments go in pairs and an odd last one is ignored, so "alice 500 bob" makes only
		// alice.
		for (int i = 0; i + 1 < args.length; i += 2) {
			Account account = home.create(args[i], Double.parseDouble(args[i + 1]));
			System.out.println("Created " + args[i] + " with a balance of " + account.balance());
		}

		// Needs at least one id-balance pair; the first id is used from here on.
		Account first = home.findByPrimaryKey(args[0]);
		System.out.println("Found " + args[0] + "; after a deposit of 100 its balance is " + first.deposit(100));
		try {
			// One more than the balance, so this is always refused.
			first.withdraw(first.balance() + 1);
		} catch (ProcessingErrorException e) {
			System.out.println("Withdrawal refused: " + e.getMessage());
		}

		java.util.Enumeration big = home.findBigAccounts(1000);
		while (big.hasMoreElements())
			System.out.println("Big account (1000 or more): " + ((Account) big.nextElement()).getPrimaryKey());

		System.out.println(home.homyMethod());
		first.remove();
		System.out.println("Removed " + args[0] + ". " + home.homyMethod());
	}

}
