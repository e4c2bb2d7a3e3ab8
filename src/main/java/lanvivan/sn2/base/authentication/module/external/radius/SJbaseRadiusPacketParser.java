/*
 * Turns received bytes into a SJbaseRadiusPacket, checking the 20-byte header, the length field
 * and each attribute's type-length-value layout. It throws a format exception at the first
 * inconsistency. Bytes past the length field are ignored.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.nio.ByteBuffer;

import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Parses a received RADIUS packet.
 */
public class SJbaseRadiusPacketParser {

    private static SJcLoggerInterface logger = SJcLogUty.getLogger();
    private static final String module = "SJbaseRadiusPacketParser";
    
    public SJbaseRadiusPacketParser() {}

    public SJbaseRadiusPacket parse(byte[] response)
            throws SJbaseRadiusFormatException {
        String method = "parse";
        logger.info(module, method, "", "start");

        // Checked first, so reading the header bytes at indexes 0 to 19 cannot go out of bounds.
        if( response.length < SJbaseRadiusPacket.MIN_LENGTH ) {
            logger.info(module, method, "conpare to the minimum length", "invalid");
            throw new SJbaseRadiusFormatException();
        }

        byte code = response[0];
        byte id = response[1];
        // packet length
        byte[] length = new byte[2];
        System.arraycopy(response, 2, length, 0, 2);
        // getShort is signed, so a length field above 32767 reads as negative and fails the check
        // below.
        int packetLength = ByteBuffer.wrap(length).getShort();

        // Authenticator
        byte[] authenticator = new byte[16];
        System.arraycopy(response, 4, authenticator, 0, 16);

        SJbaseRadiusPacket resPacket = new SJbaseRadiusPacket();
        resPacket.setCode(code);
        resPacket.setId(id);
        resPacket.setAuthenticator(authenticator);

        // Example: a length field of 26 in a 30-byte datagram parses 26 bytes and ignores the last
        // 4.
        if(packetLength<SJbaseRadiusPacket.MIN_LENGTH || response.length<packetLength) {
            logger.info(module, method, "check the packet length", "invalid");
            throw new SJbaseRadiusFormatException();
        }
        // attributes: type (1 byte), length (1 byte), value
        int pos = SJbaseRadiusPacket.MIN_LENGTH;
        int rest = packetLength - pos;
        // Stops when the attributes exactly fill packetLength; any shortfall or overrun is caught
        // inside the loop.
        while (rest != 0) {
            // Checking rest < 3 first rejects a remainder too short for a type, a length and one
            // value byte. The second test rejects an attribute length larger than what remains.
            if(rest<3 || rest<(response[pos+1]&0xFF)) {
                logger.info(module, method, "check the length of attributes", "invalid");
                throw new SJbaseRadiusFormatException();
            }
            int tmpAttrType = response[pos++]&0xFF;
            int tmpAttrLength = response[pos++]&0xFF;
            int tmpValueLength = tmpAttrLength-2;
            // Attribute lengths below 3 are rejected, which also stops a zero length from looping
            // forever without advancing pos.
            if(tmpValueLength<1) throw new SJbaseRadiusFormatException();
            byte[] tmpAttrValue = new byte[tmpValueLength];
            System.arraycopy(response, pos, tmpAttrValue, 0, tmpValueLength);
            pos = pos+tmpValueLength;

            // load attribute
            SJbaseRadiusAttribute tmpAttr = SJbaseRadiusAttribute.create(tmpAttrType ,tmpAttrValue);
            resPacket.putAttribute(tmpAttr);
            // Recomputed from pos, so each pass consumes exactly 2 + tmpValueLength bytes.
            rest = packetLength - pos;
        }
        
        logger.info(module, method, "", "end");
        return resPacket;
    }
}
