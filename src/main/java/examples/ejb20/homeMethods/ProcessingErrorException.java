package examples.ejb20.homeMethods;

/**
 * <p>
 * Thrown when an account can't carry out a request, such as a withdrawal
 * past its balance.
 * </p>
 */
public class ProcessingErrorException extends Exception {

	/**
	 * It is checked, so it reaches the caller unwrapped rather than as RemoteException.
	 */
	public ProcessingErrorException(String message) {
		super(message);
	}

}
