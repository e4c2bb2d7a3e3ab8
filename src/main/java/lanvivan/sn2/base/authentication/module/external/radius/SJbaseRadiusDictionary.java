/*
 * Keeps a fixed table of RADIUS attributes, each row holding a name, a type number stored as a
 * decimal string, and a value-type label. A static block builds four lookup maps from that table
 * once, when the class loads. Lookups by number turn the int into its decimal string before
 * reading a map. Unknown names or numbers give the UNKNOWN label rather than null, except in
 * getAttributeType, which fails with an exception instead.
 */
package lanvivan.sn2.base.authentication.module.external.radius;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps RADIUS attribute names, attribute type numbers and value types to each other.
 */
public class SJbaseRadiusDictionary {

        public SJbaseRadiusDictionary() { }

        /**
         * Returned by getAttributeName and both getValueType overloads when the name or number has
         * no row in the table.
         */
        public static final String UNKNOWN = "Unknown";

        /**
         * Value-type labels used as the third column of each row; lookups return these same String
         * instances, so callers can compare them with equals.
         */
        public static final String STRING = "String";
        public static final String TEXT = "Text";
        public static final String VALUE = "Value";
        public static final String INET4ADDRESS = "Inet4Address";
        public static final String INET6ADDRESS = "Inet6Address";
        public static final String INET6PREFIX = "Inet6prefix";
        public static final String INET6INTERFACE = "Inet6InterfaceId";
        public static final String VENDOR = "Vendor";

        // {name, type number, value type}
        private static String[][] data = {
            {"User-Name",               "1", STRING},
            {"User-Password",           "2", STRING},
            {"CHAP-Password",           "3", STRING},
            {"NAS-IP-Address",          "4", INET4ADDRESS},
            {"NAS-Port",                "5", VALUE},
            {"Service-Type",            "6", VALUE},
            {"Framed-Protocol",         "7", VALUE},
            {"Framed-IP-Address",       "8", INET4ADDRESS},
            {"Framed-IP-Netmask",       "9", INET4ADDRESS},
            {"Framed-Routing",          "10", VALUE},
            {"Filter-Id",               "11", STRING},
            {"Framed-MTU",              "12", VALUE},
            {"Framed-Compression",      "13", VALUE},
            {"Login-IP-Host",           "14", INET4ADDRESS},
            {"Login-Service",           "15", VALUE},
            {"Login-TCP-Port",          "16", VALUE},
            {"Reply-Message",           "18", STRING},
            {"Callback-Number",         "19", STRING},
            {"Callback-Id",             "20", STRING},
            {"Framed-Route",            "22", STRING},
            {"Framed-IPX-Network",      "23", VALUE},
            {"State"                    ,"24", STRING},
            {"Class"                    ,"25", STRING},
            {"Vendor-Specific"          ,"26", VENDOR},
            {"Session-Timeout"          ,"27", VALUE},
            {"Idle-Timeout"             ,"28", VALUE},
            {"Termination-Action"       ,"29", VALUE},
            {"Called-Station-Id"        ,"30", STRING},
            {"Calling-Station-Id"       ,"31", STRING},
            {"NAS-Identifier"           ,"32", STRING},
            {"Proxy-State"              ,"33", STRING},
            {"Login-LAT-Service"        ,"34", STRING},
            {"Login-LAT-Node"           ,"35", STRING},
            {"Login-LAT-Group"          ,"36", STRING},
            {"Framed-AppleTalk-Link"    ,"37", VALUE},
            {"Framed-AppleTalk-Network" ,"38", VALUE},
            {"Framed-AppleTalk-Zone"    ,"39", STRING},
            {"CHAP-Challenge"           ,"60", STRING},
            {"NAS-Port-Type"            ,"61", VALUE},
            {"Port-Limit"               ,"62", VALUE},
            {"Login-LAT-Port"           ,"63", STRING},
            {"NAS-IPv6-Address"         ,"95", INET6ADDRESS},
            {"Framed-Interface-Id"      ,"96", INET6INTERFACE},
            {"Framed-IPv6-Prefix"       ,"97", INET6PREFIX},
            {"Login-IPv6-Host"          ,"98", INET6ADDRESS},
            {"Framed-IPv6-Route"        ,"99", STRING},
            {"Framed-IPv6-Pool"         ,"100", STRING},
        };

        /**
         * The maps are keyed on the table's string columns, so number lookups must convert with
         * String.valueOf, giving "26" rather than 26.
         */
        private static Map<String,String> typeToNameMap = new HashMap<String,String>();
        private static Map<String,String> nameToTypeMap = new HashMap<String,String>();
        private static Map<String,String> typeToValueMap = new HashMap<String,String>();
        private static Map<String,String> nameToValueMap = new HashMap<String,String>();

        /**
         * Fills all four maps from every row; put replaces, so a later row repeating a name or
         * number would hide the earlier one.
         */
        static
        {
                for (int i=0;i<data.length;i++) {
                        typeToNameMap.put(data[i][1], data[i][0]);
                        nameToTypeMap.put(data[i][0], data[i][1]);
                        typeToValueMap.put(data[i][1], data[i][2]);
                        nameToValueMap.put(data[i][0], data[i][2]);
                }
        }

        /**
         * Example: 26 becomes "26" and yields "Vendor-Specific"; 17 has no row and yields
         * "Unknown".
         */
        public static String getAttributeName(int type) {
            String name = typeToNameMap.get(String.valueOf(type));
            return name==null ? UNKNOWN : name;
        }

        /**
         * Example: "User-Name" maps to "1" and returns 1; the table's largest number, 100, still
         * fits the byte cast without turning negative.
         */
        public static byte getAttributeType(String name) throws SJbaseUnsupportedAttributeException
        {
                try {
                    // An unknown name makes get return null, and Integer.parseInt(null) throws
                    // NumberFormatException, which surfaces as the unsupported-attribute exception
                    // below.
                    return (byte) Integer.parseInt(nameToTypeMap.get(name));
                } catch (NumberFormatException e) {
                    throw new SJbaseUnsupportedAttributeException();
                }
        }

        /**
         * Example: 4 gives INET4ADDRESS, and 26 gives VENDOR.
         */
        public static String getValueType(int attrType) {
            String valueType = typeToValueMap.get(String.valueOf(attrType));
            return valueType==null ? UNKNOWN : valueType;
        }

        /**
         * Looks up by name instead of number, e.g. "Framed-IPv6-Prefix" gives INET6PREFIX, and an
         * unknown name gives UNKNOWN.
         */
        public static String getValueType(String name) {
            String valueType = nameToValueMap.get(name);
            return valueType==null ? UNKNOWN : valueType;
        }
}
