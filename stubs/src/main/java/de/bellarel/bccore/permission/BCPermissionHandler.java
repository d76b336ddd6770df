// Replacement of the maker's bcCore library, written from its callers: asks the sender's permissions.
package de.bellarel.bccore.permission;

import org.bukkit.command.CommandSender;

public class BCPermissionHandler {
	public boolean checkPermission(BCPermission permission, CommandSender sender) {
		return sender.hasPermission(permission.getFullPermissionString());
	}
}
