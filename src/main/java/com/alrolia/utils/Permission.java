/*
 * Holds one permission's feature name, label and identifier as public fields.
 */
package com.alrolia.utils;

public class Permission {
    public String featureName;
    public String permissionLabel;
    public String permission;

    @Override
    public String toString() {
        // featureName is not used here, and a null field appears as "null" in the text.
        return permission + "需要" + permissionLabel + "权限";
    }
}
