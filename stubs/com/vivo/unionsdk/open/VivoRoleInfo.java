/*
 * Stand-in for vivo's union SDK (sign-in, billing, account), which no registry serves: only the
 * members the vivo channel adapters call.
 */
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    private final String roleId, roleLevel, roleName, serviceAreaId, serviceAreaName;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serviceAreaId, String serviceAreaName) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serviceAreaId = serviceAreaId;
        this.serviceAreaName = serviceAreaName;
    }

    @Override
    public String toString() {
        return "roleId=" + roleId + " roleLevel=" + roleLevel + " roleName=" + roleName + " serviceAreaId=" + serviceAreaId + " serviceAreaName=" + serviceAreaName;
    }
}
