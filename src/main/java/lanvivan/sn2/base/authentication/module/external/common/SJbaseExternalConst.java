package lanvivan.sn2.base.authentication.module.external.common;

/**
 * 外部認証の定数。
 */
public interface SJbaseExternalConst {

	/** Access-Request に付ける任意の RADIUS 属性(auth.radius.&lt;srv&gt;.attr.&lt;name&gt;) */
	String[] RADIUS_ATTRS = { "NAS-Identifier", "NAS-IP-Address", "NAS-IPv6-Address", "NAS-Port" };
}
