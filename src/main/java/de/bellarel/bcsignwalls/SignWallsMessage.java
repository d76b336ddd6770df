/*
 * Message keys for the core message handler; each key's id is its constant name in lower case, so
 * CLEANUP_RESULT becomes "cleanup_result".
 */
package de.bellarel.bcsignwalls;

import de.bellarel.bccore.message.BCMessage;

public enum SignWallsMessage implements BCMessage {

    DESC_CREATE,
    DESC_RECREATE,
    DESC_HALIGN,
    DESC_VALIGN,
    DESC_LOAD,
    DESC_PLUGINLOAD,
    DESC_INFO,
    DESC_SIGNINFO,
    DESC_DESTROY,
    DESC_DELETE,
    DESC_CLEANUP,
    DESC_ADDCOMMAND,
    DESC_REMOVECOMMAND,
    DESC_RELOAD,
    CUSTOM_WALL_LOADED,
    WALL_CREATED,
    WALL_RECREATED,
    WALL_DELETED,
    NO_WALL_NAMED_X,
    NO_SELECTION,
    INVALID_SELECTION,
    INVALID_ALIGNMENT,
    VALING_SET,
    HALIGN_SET,
    WALL_ALREADY_EXISTS,
    NOT_ALL_SIGNS_SAME_DIRECTION,
    ALL_RELOADED,
    WALL_RELOADED,
    CLICK_TARGET_WALL,
    CLICK_TARGET_SIGN,
    UNKNOWN_PLUGIN,
    PLUGIN_DOESNT_SUPPORT_THIS_WALL,
    PLUGINWALL_LOADED,
    INFO,
    SIGNWALL,
    SIGN,
    LINE_X,
    COMMANDS,
    CANNOT_BE_USED_ON_PLUGIN_WALLS,
    WALL_DESTROYED,
    /**
     * Sent with no arguments when a click elsewhere aborts a pending action.
     */
    ACTION_CANCELLED,
    NAME,
    TYPE,
    CONTENT_WIDTH,
    CONTENT_HEIGHT,
    HORIZONTAL_ALIGNMENT,
    VERTICAL_ALIGNMENT,
    PLUGINWALL,
    CUSTOMWALL,
    COMMAND_ALREADY_ADDED,
    COMMAND_ADDED,
    COMMAND_NOT_FOUND,
    COMMAND_REMOVED,
    THERE_IS_ALREADY_ANOTHER_WALL,
    /**
     * Sent by cleanUpDisplayWalls with two arguments: the count of display walls before cleanup,
     * then the count removed.
     */
    CLEANUP_RESULT;

    @Override
    public String getId() {
        return name().toLowerCase();
    }

}
