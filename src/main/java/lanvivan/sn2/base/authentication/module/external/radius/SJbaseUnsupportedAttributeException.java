/*
 * Signals an attribute name that the RADIUS dictionary cannot map to a type.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import lanvivan.sn2.com.SJcException;

public class SJbaseUnsupportedAttributeException extends SJcException {

}
