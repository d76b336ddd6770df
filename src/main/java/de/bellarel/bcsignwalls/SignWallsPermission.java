/*
 * Permission nodes handed to the core through BCPermission; each constant keeps its full node
 * string and returns it unchanged.
 */
package de.bellarel.bcsignwalls;

import de.bellarel.bccore.permission.BCPermission;

public enum SignWallsPermission implements BCPermission {

    USE("bcsignwalls.use"),
    CREATE("bcsignwalls.create"),
    MODIFY("bcsignwalls.modify"),
    OVERRIDE("bcsignwalls.override"),
    RELOAD("bcsignwalls.reload"),
    LOAD_CUSTOM("bcsignwalls.load.custom"),
    LOAD_PLUGIN("bcsignwalls.load.plugin"),
    INFO("bcsignwalls.info"),
    DESTROY("bcsignwalls.destroy"),
    DELETE("bcsignwalls.delete"),
    CLEANUP("bcsignwalls.cleanup");

    private final String fullString;

    private SignWallsPermission(String fullString) {
        this.fullString = fullString;
    }

    @Override
    public String getFullPermissionString() {
        return fullString;
    }

}
