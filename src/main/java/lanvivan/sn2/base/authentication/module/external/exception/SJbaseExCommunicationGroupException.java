package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * グループ取得の LDAP サーバーと通信できない。
 */
public class SJbaseExCommunicationGroupException extends SJbaseExCommunicationException {

}
