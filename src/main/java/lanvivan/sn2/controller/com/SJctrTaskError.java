/*
 * Holds one error code per task in a volatile field, so a code set on a worker thread is seen by
 * other threads; it starts at 0.
 */
package lanvivan.sn2.controller.com;

/**
 * タスクのエラー情報です。<br />
 * 0:エラーなし、-1:内部エラー(処理中の例外)、その他:ストレージが返したエラーコード。<br />
 */
public class SJctrTaskError {

    /** エラーコード */
    private volatile int mError = 0;

    /** エラーコードを取得します。 */
    public int getError() {
        return mError;
    }

    /** エラーコードを設定します。 */
    public void setError(int error) {
        mError = error;
    }
}
