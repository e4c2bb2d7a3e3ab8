package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * グループを取得できない(設定不正 9999、検索ユーザーのバインド拒否、ユーザーなし)。
 */
public class SJbaseExGetGroupException extends SJbaseExException {

}
