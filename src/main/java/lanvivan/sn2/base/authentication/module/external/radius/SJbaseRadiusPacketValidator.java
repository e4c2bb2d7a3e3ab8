package lanvivan.sn2.base.authentication.module.external.radius;

/**
 * Checks a received RADIUS packet.
 */
public interface SJbaseRadiusPacketValidator {

    public void validate(SJbaseRadiusPacket packet) throws SJbaseRadiusFormatException;

}
