package weblogic.ejb20.internal;

/**
 * <p>
 * Stand-in for WebLogic Server's class of the same name: thrown when a call
 * needs a real security context. There is none here, so nothing throws it.
 * </p>
 */
public class NeedRealContextHandlerError extends Error {
}
