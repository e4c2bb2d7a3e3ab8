/*
 * Adds no members to SJcException; it serves only as a distinct type to catch.
 */
package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

public class SJcNotFoundUserException extends SJcException {

}
