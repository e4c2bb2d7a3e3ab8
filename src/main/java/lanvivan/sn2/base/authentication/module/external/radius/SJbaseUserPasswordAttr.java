/*
 * Builds a RADIUS User-Password attribute of type 2. The password is zero-padded to a multiple of
 * 16 bytes, capped at 128, and then hidden block by block. Each block is XORed with an MD5 digest
 * of the shared secret followed by a 16-byte chaining value. The first block chains on the request
 * authenticator, and each later block chains on the previous hidden block. The create factory is
 * the only way to obtain an instance.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseUserPasswordAttr extends SJbaseRadiusAttribute
{
	//	 ロガー
	private static SJcLoggerInterface logger	= SJcLogUty.getLogger();
	//	 モジュール名
	private static final String module			= "SJbaseUserPasswordAttr";
	//	 属性タイプ
	public static final int TYPE				= 2;

	/**
	 * コンストラクタ
	 */
	private SJbaseUserPasswordAttr( int type
			          ,     byte[] value )
	{
		super( type, value );
	}
	
	public static SJbaseRadiusAttribute create( byte[] password
							, byte[] secret
							, byte[] authenticator )
	{
		//	ログの開始
		String method = "create";
		logger.info( module, method, "", "start" );
	
		byte[] value;
		int sets;
		// Block count is the length rounded up to 16. For example, 20 bytes give (19/16)+1 = 2
		// blocks, a 32-byte value. An empty password gives (-1/16)+1 = 1, so 16 zero bytes are
		// still hidden.
		sets = ( (password.length - 1) / 16) + 1;
		//	パスワードが128文字以内なら、16文字の倍数にまで拡大する
		if( password.length < 129 )
		{
			value = new byte[sets * 16];
			System.arraycopy( password, 0, value, 0, password.length );
			for( int i = password.length; i < value.length; i++ )
			{
				value[i] = 0;
			}
		}
		//	パスワードが128文字を超えるならっ、128文字で切る
		else
		{
			// Over 128 bytes, only the first 128 are kept, which is exactly 8 blocks, so sets is
			// forced to 8.
			value = new byte[128];
			System.arraycopy( password, 0, value, 0, 128 );
			sets = 8;
		}

		// The secret is written once at the front. The trailing 16-byte slot is overwritten for
		// each block with the current chaining value.
		byte[] md5input = new byte[secret.length + 16];
		byte[] md5output;

		System.arraycopy( secret, 0, md5input, 0, secret.length );
		// Only the first 16 bytes of the authenticator are read, so it must hold at least 16.
		System.arraycopy(
						  authenticator
						, 0
						, md5input
						, secret.length
						, 16
		);
		md5output = SJbaseRadUtils.createMD5( md5input );
		for( int i = 0; i < 16; i++ )
		{
			value[i] ^= md5output[i];
		}

		// Block i-1 has already been XORed in the previous pass, so the slot receives hidden
		// bytes, not plain ones. That is what makes each block depend on all earlier blocks.
		for( int i = 1; i < sets; i++ )
		{
			System.arraycopy(
							  value
							, ( i - 1 ) * 16
							, md5input
							, secret.length
							, 16 );
			md5output = SJbaseRadUtils.createMD5( md5input );
			for( int j = 0; j < 16; j++ )
			{
				value[ ( i * 16 ) + j ] ^= md5output[j];
			}
		}
		//	ログの終了
		logger.info( module, method, "", "end" );

		return new SJbaseUserPasswordAttr( TYPE, value );
	}

}
