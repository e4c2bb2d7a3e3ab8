package lanvivan.sn2.base.authentication.module.external.radius;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * The Class SJbaseChapPasswordAttr.
 */
public class SJbaseChapPasswordAttr extends SJbaseRadiusAttribute {

  /** The logger. */
  private static SJcLoggerInterface logger = SJcLogUty.getLogger();

  /** The Constant for the module. */
  final private static String module = "SJbaseChapPasswordAttr";

  /**
   * Type 3 is CHAP-Password. Length 19 is 2 header bytes, 1 CHAP identifier byte and the 16-byte
   * MD5 response.
   */
  public static final byte TYPE = 3;
  public static final byte LENGTH = 19;

  /**
   * Instantiates a new sJbase chap password attr.
   * 
   * @param type the type
   * @param value the value
   */
  private SJbaseChapPasswordAttr(int type, byte[] value) {
    super(type, value);
  }

  /**
   * Creates the.
   * 
   * @param password the password
   * @param rand the rand
   * 
   * @return the chap password attr
   */
  public static SJbaseChapPasswordAttr create(byte[] password, byte[] rand) {
    final String method = "create";
    logger.info(module, method, "", "start");
    byte chapId = SJbaseRadUtils.generateId();
    // The CHAP response is MD5 over the identifier, the password and the challenge, in that order.
    byte[] md5input = new byte[1 + password.length + rand.length];

    md5input[0] = chapId;
    System.arraycopy(password, 0, md5input, 1, password.length);
    System.arraycopy(rand, 0, md5input, 1 + password.length, rand.length);
    byte[] chapResponse = SJbaseRadUtils.createMD5(md5input);
    // The value is the identifier followed by the 16-byte digest, 17 bytes in all.
    byte[] value = new byte[LENGTH - 2];
    value[0] = chapId;
    System.arraycopy(chapResponse, 0, value, 1, SJbaseRadUtils.CHAP_CHALLENGE_LENGTH);
    logger.info(module, method, "", "end");
    return new SJbaseChapPasswordAttr(TYPE, value);
  }
}
