/*
 * Drives the account bean through the generated home, checking creation, finders, the counting
 * home method, stored balances, removal and the error paths.
 */
package examples.ejb20.homeMethods;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * <p>
 * The account bean's jobs, through the generated home as the server makes
 * it. Each test uses ids of its own: the database lasts as long as the JVM.
 * </p>
 */
public class AccountTest {

	private final AccountHome home = new AccountBean_9ent8z_HomeImpl();

	@Test
	public void createAndBalance() throws Exception {
		Account account = home.create("create", 50);
		assertEquals("create", account.getPrimaryKey());
		assertEquals(50, account.balance(), 0);
	}

	@Test
	public void findByPrimaryKey() throws Exception {
		Account created = home.create("find", 70);
		Account found = home.findByPrimaryKey("find");
		assertTrue(found.isIdentical(created));
		assertEquals(70, found.balance(), 0);
	}

	@Test
	public void findBigAccounts() throws Exception {
		// The finder's >= bound is checked at its edge: 5000000 must be found, and 4999999.5, half
		// below it, must not.
		home.create("big", 5000000);
		home.create("small", 4999999.5);
		List<Object> keys = new ArrayList<Object>();
		for (Object account : Collections.list(home.findBigAccounts(5000000)))
			keys.add(((Account) account).getPrimaryKey());
		assertTrue(keys.contains("big"));
		assertFalse(keys.contains("small"));
	}

	@Test
	public void homyMethodCountsTheAccounts() throws Exception {
		// Counts are compared with the count before, because other tests leave their rows in the
		// shared database.
		int before = accounts();
		Account account = home.create("homy", 1);
		assertEquals(before + 1, accounts());
		account.remove();
		assertEquals(before, accounts());
	}

	private int accounts() throws Exception {
		// Every run of non-digits is cut, so "Accounts in the bank: 7" leaves 7.
		return Integer.parseInt(home.homyMethod().replaceAll("\\D+", ""));
	}

	@Test
	public void depositAndWithdrawAreStored() throws Exception {
		Account account = home.create("deposit", 100);
		assertEquals(150, account.deposit(50), 0);
		assertEquals(120, account.withdraw(30), 0);
		// A fresh lookup loads the row again, so 120 here shows that ejbStore wrote the balance.
		assertEquals(120, home.findByPrimaryKey("deposit").balance(), 0);
	}

	@Test
	public void removeThreeWays() throws Exception {
		// Removal goes through the remote object, then through the home by key, then through the
		// home by handle.
		home.create("remove-account", 1).remove();
		home.create("remove-key", 1);
		home.remove("remove-key");
		Account byHandle = home.create("remove-handle", 1);
		home.remove(byHandle.getHandle());
		for (String id : new String[] {"remove-account", "remove-key", "remove-handle"}) {
			try {
				home.findByPrimaryKey(id);
				fail(id + " is still found");
			} catch (javax.ejb.ObjectNotFoundException expected) {
			}
		}
		try {
			// The row is gone, so loading the bean fails and the call must end in a
			// RemoteException.
			byHandle.balance();
			fail("a removed account still answers");
		} catch (java.rmi.RemoteException expected) {
		}
	}

	@Test
	public void errorPaths() throws Exception {
		home.create("taken", 1);
		try {
			home.create("taken", 2);
			fail("an id was taken twice");
		} catch (javax.ejb.DuplicateKeyException expected) {
		}
		try {
			home.findByPrimaryKey("unknown");
			fail("an unknown id was found");
		} catch (javax.ejb.ObjectNotFoundException expected) {
		}
		Account account = home.create("overdraft", 40);
		try {
			account.withdraw(40.5);
			fail("an overdraft was allowed");
		} catch (ProcessingErrorException expected) {
			// The message names the account's id.
			assertTrue(expected.getMessage().contains("overdraft"));
		}
		// The balance stays at 40 because a failed withdrawal is not stored.
		assertEquals(40, home.findByPrimaryKey("overdraft").balance(), 0);
	}

}
