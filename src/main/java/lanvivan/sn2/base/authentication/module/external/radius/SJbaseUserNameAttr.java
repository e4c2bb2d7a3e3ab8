/*
 * Builds a RADIUS User-Name attribute of type 1 from raw user-name bytes. The static create
 * factory copies at most 253 bytes into a fresh array and passes it to the private constructor.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseUserNameAttr extends SJbaseRadiusAttribute
{
	//	 ロガー
	private static SJcLoggerInterface logger	= SJcLogUty.getLogger();
	//	 モジュール名
	private static final String module			= "SJbaseRadiusAttribute";
	//	属性タイプ
	public static final int TYPE = 1;

	/**
	 * コンストラクタ
	 */
	private SJbaseUserNameAttr( int type
			          ,     byte[] value )
	{
		super( type, value );
	}

	public static SJbaseRadiusAttribute create( byte[] userName )
	{
		//	ログの開始
		String method = "create";
		logger.info( module, method, "", "start" );

		int valueLength = userName.length;
		// A longer name is cut, not rejected: 300 bytes become the first 253. That is the most a
		// one-byte attribute length allows after its type and length bytes.
		if( valueLength > 253 )
		{
			// userNameが長すぎる場合は253後までのデータを利用
			valueLength = 253;
		}
	
		byte[] value = new byte[valueLength];
		System.arraycopy( userName, 0, value, 0, valueLength );
	
		//	ログの終了
		logger.info( module, method, "", "end" );
	
		return new SJbaseUserNameAttr( TYPE, value );
	}
}
