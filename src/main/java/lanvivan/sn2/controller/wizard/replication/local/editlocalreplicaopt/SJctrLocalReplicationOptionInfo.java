/*
 * Holds one local replication system option by its name, fixed at construction and readable
 * through a getter.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

/**
 * ローカルレプリケーションのシステムオプション1件です。<br />
 */
public class SJctrLocalReplicationOptionInfo {

    /** オプション名。 */
    private final String optName;

    public SJctrLocalReplicationOptionInfo(String optName) {
        this.optName = optName;
    }

    public String getOptName() {
        return optName;
    }
}
