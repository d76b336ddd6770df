/*
 * Turns a player's WorldEdit selection of wall signs into walls stored on the plugin, and runs the
 * commands that act on those walls. Each selection-based command reads the player's current
 * WorldEdit selection. It then checks that the selection is a one-block-thick cuboid
 * (checkSelection) made only of wall signs that all face the same way (checkSigns). Next it looks
 * up every block for an existing DisplayWall, and only then registers new walls and calls saveAll.
 * generateContent copies the sign text into a row-by-column grid, read from the top row down. The
 * remaining methods change alignment, delete or refresh walls, print info, carry out pending click
 * actions and dispatch a sign's commands when it is clicked; all wall state lives in the plugin
 * object.
 */
package de.bellarel.bcsignwalls.wall;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;

import de.bellarel.bcsignwalls.BCSignWallsPlugin;
import de.bellarel.bcsignwalls.SignWallsMessage;
import de.bellarel.bcsignwalls.SignWallsPermission;
import de.bellarel.bcsignwalls.command.SignWallsCommand;
import de.bellarel.bcsignwalls.command.SignWallsCommandExecutor;

import java.util.HashMap;
import java.util.HashSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.material.Sign;

/**
 * The Class SignWallManager.
 */
public class SignWallManager {

	/**
	 * Erstellt ein neues CustomSignWall. Prüft Parameter und informiert den SPieler bei Fehlern. Wird kein Fehler gefunden,
	 * wird die Selection in eine CustomSignWall verwandelt und das ganze auf dem Selction abgebidet.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param name the name
	 */
	public static void createWall(final BCSignWallsPlugin plugin, final Player player, final String name) {
		WorldEditPlugin we = (WorldEditPlugin) plugin.getServer().getPluginManager().getPlugin("WorldEdit");

		// The selection is read fresh from WorldEdit on every call, so the player must have
		// selected the signs before running the command.
		Selection sel = we.getSelection(player);
		if (sel == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_SELECTION, player);
			return;
		}

		// The name is checked before the selection's shape, so a duplicate name is reported even
		// when the selection is also invalid.
		if (plugin.findCustomWall(name) != null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.WALL_ALREADY_EXISTS, player);
			return;
		}

		// This check must pass before the cast below, because only a CuboidSelection is accepted.
		if (!checkSelection(sel)) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.INVALID_SELECTION, player);
			return;
		}

		CuboidSelection cSel = (CuboidSelection) sel;

		// Besides facing, checkSigns rejects any block that is not a wall sign, which
		// generateContent relies on when it casts every block state to a sign.
		if (!checkSigns(cSel)) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NOT_ALL_SIGNS_SAME_DIRECTION, player);
			return;
		}

		// Every block in the box is looked up. A selection 1 wide, 3 high and 4 long makes 12
		// lookups, and the first occupied block aborts before anything is registered.
		for (int xa = 0; xa < sel.getWidth(); xa++) {
			for (int ya = 0; ya < sel.getHeight(); ya++) {
				for (int za = 0; za < sel.getLength(); za++) {
					if (plugin.findDisplayWall(new Location(sel.getWorld(), sel.getMinimumPoint().getBlockX() + xa, sel.getMinimumPoint()
						.getBlockY() + ya, sel.getMinimumPoint().getBlockZ() + za)) != null) {
						plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.THERE_IS_ALREADY_ANOTHER_WALL, player);
						return;
					}
				}
			}
		}

		// The custom wall holds the text snapshot taken from the signs. The display wall ties it
		// to the selection's two corners and uses the wall name as its load string.
		CustomSignWall wall = new CustomSignWall(name, generateContent(cSel));
		DisplayWall dWall = new DisplayWall(wall, cSel.getMinimumPoint(), cSel.getMaximumPoint(), name);

		// Both walls are registered before saveAll, so the saved state contains the new custom
		// wall together with its first display wall.
		plugin.addCustomWall(wall);
		plugin.addDisplayWall(dWall);
		plugin.saveAll();

		plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.WALL_CREATED, player);
	}

	/**
	 * Erstellt einen CustomSignwall neu. Bei vorhandenen DisplayWalls wird der Inhalt erneut geprüft und alle an der Wand beteiligten
	 * SIgns werden aktualisiert.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param name the name
	 */
	public static void recreateWall(final BCSignWallsPlugin plugin, final Player player, final String name) {
		WorldEditPlugin we = (WorldEditPlugin) plugin.getServer().getPluginManager().getPlugin("WorldEdit");

		Selection sel = we.getSelection(player);
		if (sel == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_SELECTION, player);
			return;
		}

		if (!checkSelection(sel)) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.INVALID_SELECTION, player);
			return;
		}

		CuboidSelection cSel = (CuboidSelection) sel;

		if (!checkSigns(cSel)) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NOT_ALL_SIGNS_SAME_DIRECTION, player);
			return;
		}

		// Display walls inside the selection that belong to the custom wall with this same name
		// are collected rather than rejected, so a wall can be captured again from signs it
		// currently covers. Any other wall, including a plugin wall, aborts the command.
		HashSet<DisplayWall> own = new HashSet<DisplayWall>();
		for (int xa = 0; xa < sel.getWidth(); xa++) {
			for (int ya = 0; ya < sel.getHeight(); ya++) {
				for (int za = 0; za < sel.getLength(); za++) {
					DisplayWall found;
					if ((found = plugin.findDisplayWall(new Location(sel.getWorld(), sel.getMinimumPoint().getBlockX() + xa, sel
						.getMinimumPoint().getBlockY() + ya, sel.getMinimumPoint().getBlockZ() + za))) != null) {
						if (found.getMyWall() instanceof CustomSignWall) {
							if (!((CustomSignWall) found.getMyWall()).getName().equals(name)) {
								plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.THERE_IS_ALREADY_ANOTHER_WALL, player);
								return;
							} else {
								own.add(found);
							}
						} else {
							plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.THERE_IS_ALREADY_ANOTHER_WALL, player);
							return;
						}
					}
				}
			}
		}
		// The matched display walls are taken off the plugin here, because a new display wall over
		// the whole selection is created below in their place.
		for (DisplayWall dw : own) {
			plugin.removeDisplayWall(dw);
		}

		CustomSignWall old = plugin.findCustomWall(name);
		if (old == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_WALL_NAMED_X, player, name);
			return;
		}

		// The content comes from the current signs, but the horizontal and vertical alignment are
		// carried over from the old wall.
		CustomSignWall wall = new CustomSignWall(name, generateContent(cSel), old.getHalign(), old.getValign());
		HashSet<DisplayWall> dWalls = new HashSet<DisplayWall>();
		// A HashSet collects the new display wall and the re-bound ones, so every entry is
		// registered once in the loop below.
		dWalls.add(new DisplayWall(wall, cSel.getMinimumPoint(), cSel.getMaximumPoint(), name));

		// Every display wall of the old wall is re-bound to the new content through cloneToWall,
		// so each location it covers keeps showing this wall.
		for (DisplayWall dw : old.getDisplayWalls()) {
			dWalls.add(dw.cloneToWall(wall));
		}

		// The old wall is removed before the new one with the same name is added, so a later
		// lookup by name finds the new one.
		plugin.removeCustomWall(old);
		plugin.addCustomWall(wall);

		for (DisplayWall dw : dWalls) {
			plugin.addDisplayWall(dw);
		}

		plugin.saveAll();

		plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.WALL_RECREATED, player);
	}

	/**
	 * Ändert den VAling eines Walls. Updated Displaywalls.
	 *
	 * @param plugin the plugin
	 * @param sender the sender
	 * @param wall the wall
	 * @param align the align
	 */
	public static void setVAlign(final BCSignWallsPlugin plugin, final CommandSender sender, final String wall, final String align) {
		CustomSignWall cwall = plugin.findCustomWall(wall);
		if (cwall == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_WALL_NAMED_X, sender, wall);
			return;
		}

		// The input is upper-cased before valueOf, so "center" selects CENTER. An unknown name
		// throws and a null input fails on toUpperCase; both land in the catch, which lists the
		// three valid values.
		CustomSignWall.VERTICAL_ALIGNMENT al = null;
		try {
			al = CustomSignWall.VERTICAL_ALIGNMENT.valueOf(align.toUpperCase());
		} catch (Exception e) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.INVALID_ALIGNMENT, sender, CustomSignWall.VERTICAL_ALIGNMENT.TOP.name(),
				CustomSignWall.VERTICAL_ALIGNMENT.CENTER.name(), CustomSignWall.VERTICAL_ALIGNMENT.BOTTOM.name());
			return;
		}

		// The new alignment is stored first and then every display wall of this wall is redrawn,
		// before the change is saved.
		cwall.setValign(al);
		cwall.updateAllDisplayWalls();

		plugin.saveAll();

		plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.VALING_SET, sender);
	}

	/**
	 * Ändert den HAlign eines Walls. Updated Displaywalls.
	 *
	 * @param plugin the plugin
	 * @param sender the sender
	 * @param wall the wall
	 * @param align the align
	 */
	public static void setHAlign(final BCSignWallsPlugin plugin, final CommandSender sender, final String wall, final String align) {
		CustomSignWall cwall = plugin.findCustomWall(wall);
		if (cwall == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_WALL_NAMED_X, sender, wall);
			return;
		}

		// Works the same way as setVAlign, with the LEFT, CENTER and RIGHT values of the
		// horizontal enum.
		CustomSignWall.HORIZONTAL_ALIGNMENT al = null;
		try {
			al = CustomSignWall.HORIZONTAL_ALIGNMENT.valueOf(align.toUpperCase());
		} catch (Exception e) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.INVALID_ALIGNMENT, sender, CustomSignWall.HORIZONTAL_ALIGNMENT.LEFT.name(),
				CustomSignWall.HORIZONTAL_ALIGNMENT.CENTER.name(), CustomSignWall.HORIZONTAL_ALIGNMENT.RIGHT.name());
			return;
		}

		// The change is stored first, then every display wall of this wall is redrawn, and only
		// then saved.
		cwall.setHalign(al);
		cwall.updateAllDisplayWalls();

		plugin.saveAll();

		plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.HALIGN_SET, sender);
	}

	/**
	 * Lädt einen CustomSignWall in eine beliebige Selection.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param wall the wall
	 */
	public static void loadCustomWall(final BCSignWallsPlugin plugin, final Player player, final String wall) {
		// Unlike createWall, the name must already exist, and it is checked before the selection
		// is read.
		CustomSignWall cwall = plugin.findCustomWall(wall);
		if (cwall == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_WALL_NAMED_X, player, wall);
			return;
		}

		WorldEditPlugin we = (WorldEditPlugin) plugin.getServer().getPluginManager().getPlugin("WorldEdit");

		Selection sel = we.getSelection(player);
		if (sel == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_SELECTION, player);
			return;
		}

		if (!checkSelection(sel)) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.INVALID_SELECTION, player);
			return;
		}

		CuboidSelection cSel = (CuboidSelection) sel;

		// The signs are checked even though their text is not read, because the loaded wall is
		// drawn onto them.
		if (!checkSigns(cSel)) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NOT_ALL_SIGNS_SAME_DIRECTION, player);
			return;
		}

		for (int xa = 0; xa < sel.getWidth(); xa++) {
			for (int ya = 0; ya < sel.getHeight(); ya++) {
				for (int za = 0; za < sel.getLength(); za++) {
					if (plugin.findDisplayWall(new Location(sel.getWorld(), sel.getMinimumPoint().getBlockX() + xa, sel.getMinimumPoint()
						.getBlockY() + ya, sel.getMinimumPoint().getBlockZ() + za)) != null) {
						plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.THERE_IS_ALREADY_ANOTHER_WALL, player);
						return;
					}
				}
			}
		}

		// The new display wall refers to the existing CustomSignWall object instead of new
		// content, and uses the wall name as its load string.
		DisplayWall dw = new DisplayWall(cwall, cSel.getMinimumPoint(), cSel.getMaximumPoint(), wall);

		plugin.addDisplayWall(dw);
		plugin.saveAll();

		plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.CUSTOM_WALL_LOADED, player);
	}

	/**
	 * Lädt einen Wall von einem anderen Plugin via WallController.
	 *
	 * @param myPlugin the my plugin
	 * @param player the player
	 * @param plugin the plugin
	 * @param name the name
	 * @param arg the arg
	 */
	public static void loadPluginWall(final BCSignWallsPlugin myPlugin, final Player player, final String plugin, final String name,
		final String arg) {
		WorldEditPlugin we = (WorldEditPlugin) myPlugin.getServer().getPluginManager().getPlugin("WorldEdit");

		Selection sel = we.getSelection(player);
		if (sel == null) {
			myPlugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_SELECTION, player);
			return;
		}

		if (!checkSelection(sel)) {
			myPlugin.getMessageHandler().sendErrorMsg(SignWallsMessage.INVALID_SELECTION, player);
			return;
		}

		CuboidSelection cSel = (CuboidSelection) sel;

		if (!checkSigns(cSel)) {
			myPlugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NOT_ALL_SIGNS_SAME_DIRECTION, player);
			return;
		}

		// The plugin name is checked only after the selection has passed its checks, so a bad
		// selection is reported first.
		if (!myPlugin.isPluginRegistered(plugin)) {
			myPlugin.getMessageHandler().sendErrorMsg(SignWallsMessage.UNKNOWN_PLUGIN, player);
			return;
		}

		for (int xa = 0; xa < sel.getWidth(); xa++) {
			for (int ya = 0; ya < sel.getHeight(); ya++) {
				for (int za = 0; za < sel.getLength(); za++) {
					if (myPlugin.findDisplayWall(new Location(sel.getWorld(), sel.getMinimumPoint().getBlockX() + xa, sel.getMinimumPoint()
						.getBlockY() + ya, sel.getMinimumPoint().getBlockZ() + za)) != null) {
						myPlugin.getMessageHandler().sendErrorMsg(SignWallsMessage.THERE_IS_ALREADY_ANOTHER_WALL, player);
						return;
					}
				}
			}
		}

		// Walls already fetched from a plugin are looked up in this map by key before the plugin's
		// controller is asked again.
		HashMap<String, SignWall> walls = myPlugin.getPluginWalls(plugin);

		SignWall pluginWall = null;
		// The key joins the name and the optional argument with a space. Name "arena" with
		// argument "1" gives "arena 1", and a null argument gives just "arena".
		String key = name + (arg != null ? " " + arg : "");

		if (!walls.containsKey(key)) {
			// The controller is called only on a cache miss. A null result means the plugin offers
			// no such wall, and a non-null result is put into the map under the key.
			pluginWall = myPlugin.getSignWallController(plugin).getWall(name, arg);
			if (pluginWall == null) {
				myPlugin.getMessageHandler().sendErrorMsg(SignWallsMessage.PLUGIN_DOESNT_SUPPORT_THIS_WALL, player);
				return;
			} else {
				walls.put(key, pluginWall);
			}
		} else {
			pluginWall = walls.get(key);
		}

		// The load string puts the plugin name in front of the key, for example "MyPlugin arena
		// 1".
		DisplayWall dw = new DisplayWall(pluginWall, cSel.getMinimumPoint(), cSel.getMaximumPoint(), plugin + " " + key);

		myPlugin.addDisplayWall(dw);
		myPlugin.saveAll();

		myPlugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.PLUGINWALL_LOADED, player);
	}

	/**
	 * Löscht einen Custom Wall (DisplayWalls UND totale Deaktivierung).
	 *
	 * @param plugin the plugin
	 * @param sender the sender
	 * @param wall the wall
	 */
	public static void deleteWall(final BCSignWallsPlugin plugin, final CommandSender sender, final String wall) {
		// Only custom walls can be deleted this way; the name lookup never finds plugin walls.
		CustomSignWall cwall = plugin.findCustomWall(wall);
		if (cwall == null) {
			plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_WALL_NAMED_X, sender, wall);
			return;
		}

		// The wall is removed from the plugin and the state saved in one step, and the sender is
		// told only after both.
		plugin.removeCustomWall(cwall);
		plugin.saveAll();

		plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.WALL_DELETED, sender);
	}

	/**
	 * Erstellt alle DsipalyWalls von einem CustomWall neu.
	 *
	 * @param plugin the plugin
	 * @param sender the sender
	 * @param name the name
	 */
	public static void reloadWalls(final BCSignWallsPlugin plugin, final CommandSender sender, final String name) {
		// A null name refreshes every display wall on the plugin. Neither branch calls saveAll,
		// since only the shown signs are redrawn.
		if (name == null) {
			plugin.updateAllDisplayWalls();

			plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.ALL_RELOADED, sender);
		} else {
			// With a name, only the display walls of that custom wall are redrawn, and an unknown
			// name is reported without changing anything.
			CustomSignWall cwall = plugin.findCustomWall(name);
			if (cwall == null) {
				plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.NO_WALL_NAMED_X, sender, name);
				return;
			}

			cwall.updateAllDisplayWalls();

			plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.WALL_RELOADED, sender, name);
		}
	}

	/**
	 * Mit dieser Methode werden Aktionen ausgeführt, die ein Spieler wärend mehrerer Klicks auf Schilder erzeugt hat.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param action the action
	 * @param target the target
	 * @param sign the sign
	 */
	public static void handlePendingAction(final BCSignWallsPlugin plugin, final Player player,
		final SignWallsCommandExecutor.ACTION action, final DisplayWall target, final BcWallSign sign) {
		// Adding and removing commands is only allowed on custom walls, while INFO, SIGNINFO and
		// DESTROY work on any display wall.
		if (action.getCmd() == SignWallsCommand.REMOVECOMMAND || action.getCmd() == SignWallsCommand.ADDCOMMAND) {
			if (!(target.getMyWall() instanceof CustomSignWall)) {
				plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.CANNOT_BE_USED_ON_PLUGIN_WALLS, player);
				return;
			}
		}

		switch (action.getCmd()) {
		case ADDCOMMAND:
			// The action arguments are joined with single spaces, so ["say","hi"] becomes "say
			// hi". A false result is reported as a command that was already added.
			if (sign.addCommand(StringUtils.join(action.getArgs(), ' '))) {
				plugin.saveAll();
				plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.COMMAND_ADDED, player);
			} else {
				plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.COMMAND_ALREADY_ADDED, player);
			}
			break;
		case REMOVECOMMAND:
			// The text is joined the same way as for adding, so it must match the stored command
			// exactly. A false result is reported as not found.
			if (sign.removeCommand(StringUtils.join(action.getArgs(), ' '))) {
				plugin.saveAll();
				plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.COMMAND_REMOVED, player);
			} else {
				plugin.getMessageHandler().sendErrorMsg(SignWallsMessage.COMMAND_NOT_FOUND, player);
			}
			break;
		case INFO:
			showSignWallInfo(plugin, player, target);
			break;
		case SIGNINFO:
			showSignInfo(plugin, player, sign);
			break;
		// DESTROY removes only the clicked display wall; the custom wall and its other display
		// walls remain.
		case DESTROY:
			plugin.removeDisplayWall(target);
			plugin.saveAll();

			plugin.getMessageHandler().sendSuccessMsg(SignWallsMessage.WALL_DESTROYED, player);
			break;
		// Any other action is ignored and sends no message.
		default:
			break;
		}
	}

	/**
	 * Zeigt die Sign Informationen.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param sign the sign
	 */
	public static void showSignInfo(final BCSignWallsPlugin plugin, final Player player, final BcWallSign sign) {
		player.sendMessage(ChatColor.GOLD + plugin.getMessageHandler().getPrefix() + ChatColor.AQUA
			+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.SIGN), new char[] {}) + " - "
			+ plugin.getMessageHandler().getTextValue(SignWallsMessage.INFO));

		// Prints one line for each line of the sign, numbered from 1.
		for (int i = 0; i < sign.getLines().length; i++) {
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.LINE_X, Integer.toString(i + 1)),
					new char[] {}) + ": " + ChatColor.WHITE + sign.getLines()[i]);
		}

		player.sendMessage(ChatColor.GOLD
			+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.COMMANDS), new char[] {}) + ":");
		// A lone dash stands in the command list when the sign has no commands, so the header is
		// never left without a line below it.
		if (sign.getCommands().length == 0) {
			player.sendMessage(" -");
		}

		for (String cmd : sign.getCommands()) {
			player.sendMessage(" - " + cmd);
		}
	}

	/**
	 * Zeigt die DisplayWall Informationen.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param wall the wall
	 */
	public static void showSignWallInfo(final BCSignWallsPlugin plugin, final Player player, final DisplayWall wall) {
		player.sendMessage(ChatColor.GOLD + plugin.getMessageHandler().getPrefix() + ChatColor.AQUA
			+ plugin.getMessageHandler().getTextValue(SignWallsMessage.SIGNWALL) + " - "
			+ plugin.getMessageHandler().getTextValue(SignWallsMessage.INFO));

		player.sendMessage(ChatColor.GOLD
			+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.NAME), new char[] {}) + ": " + ChatColor.WHITE
			+ wall.getLoadString());

		// Custom walls also show their content size and alignment, while plugin walls show only
		// their type.
		if (wall.getMyWall() instanceof CustomSignWall) {
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.TYPE), new char[] {}) + ": "
				+ ChatColor.WHITE + plugin.getMessageHandler().getTextValue(SignWallsMessage.CUSTOMWALL));
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.CONTENT_WIDTH), new char[] {}) + ": "
				+ ChatColor.WHITE + ((CustomSignWall) wall.getMyWall()).getOptimalWidth());
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.CONTENT_HEIGHT), new char[] {}) + ": "
				+ ChatColor.WHITE + ((CustomSignWall) wall.getMyWall()).getOptimalHeight());
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.HORIZONTAL_ALIGNMENT), new char[] {})
				+ ": " + ChatColor.WHITE + ((CustomSignWall) wall.getMyWall()).getHalign().name());
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.VERTICAL_ALIGNMENT), new char[] {}) + ": "
				+ ChatColor.WHITE + ((CustomSignWall) wall.getMyWall()).getValign().name());
		} else {
			player.sendMessage(ChatColor.GOLD
				+ WordUtils.capitalize(plugin.getMessageHandler().getTextValue(SignWallsMessage.TYPE), new char[] {}) + ": "
				+ ChatColor.WHITE + plugin.getMessageHandler().getTextValue(SignWallsMessage.PLUGINWALL));
		}
	}

	/**
	 * Führt notwendige Aktionen bei Click auf Schilder aus.
	 *
	 * @param plugin the plugin
	 * @param player the player
	 * @param sign the sign
	 */
	public static void handleClick(final BCSignWallsPlugin plugin, final Player player, final BcWallSign sign) {
		// Without the USE permission a click does nothing and sends no message.
		if (!plugin.getPermissionHandler().checkPermission(SignWallsPermission.USE, player)) {
			return;
		}

		// Commands run in their stored order with the player as sender, so the player's own
		// permissions apply to each one.
		for (String command : sign.getCommands()) {
			plugin.getServer().dispatchCommand(player, command);
		}
	}

	/**
	 * Wandelt eine Selection in ein zweidimensionales Array von WallSigns um.
	 *
	 * @param sel the sel
	 * @return the wall sign[][]
	 */
	private static BcWallSign[][] generateContent(final CuboidSelection sel) {
		// The origin is the top corner where reading starts, and the modifier sets which way the
		// column index moves along the wall's horizontal axis.
		int modifier = 1;
		Location origin = null;

		// The facing is read only from the minimum corner, because checkSigns has already made
		// sure all signs face the same way.
		Sign sign = (Sign) sel.getMinimumPoint().getBlock().getState().getData();
		BcWallSign[][] content = null;

		// EAST and NORTH start at the maximum point and step by -1; WEST and SOUTH start at
		// minimum x and z with maximum y and step by +1. For a NORTH wall from x 10 to 12 and y 64
		// to 65, content[0][0] is at (12,65), content[0][2] at (10,65) and content[1][0] at
		// (12,64).
		switch (sign.getFacing()) {
		case EAST:
		case NORTH:
			modifier = -1;
			origin = sel.getMaximumPoint();
			break;
		case WEST:
		case SOUTH:
			origin = new Location(sel.getWorld(), sel.getMinimumPoint().getX(), sel.getMaximumPoint().getY(), sel.getMinimumPoint()
				.getZ());
			break;
		default:
			break;
		}

		// EAST and WEST walls run along z, so the column count is the selection length; NORTH and
		// SOUTH walls run along x and use the width. Any other facing leaves content null.
		switch (sign.getFacing()) {
		case EAST:
		case WEST:
			content = new BcWallSign[sel.getHeight()][sel.getLength()];
			for (int y = 0; y < sel.getHeight(); y++) {
				for (int z = 0; z < sel.getLength(); z++) {
					// Row y counts down from the origin's height, so row 0 is the top row of
					// signs.
					org.bukkit.block.Sign signState = (org.bukkit.block.Sign) sel.getWorld()
						.getBlockAt(origin.getBlockX(), origin.getBlockY() - y, origin.getBlockZ() + modifier * z).getState();
					content[y][z] = new BcWallSign(signState.getLines());
				}
			}
			break;
		case NORTH:
		case SOUTH:
			content = new BcWallSign[sel.getHeight()][sel.getWidth()];
			for (int y = 0; y < sel.getHeight(); y++) {
				for (int x = 0; x < sel.getWidth(); x++) {
					org.bukkit.block.Sign signState = (org.bukkit.block.Sign) sel.getWorld()
						.getBlockAt(origin.getBlockX() + modifier * x, origin.getBlockY() - y, origin.getBlockZ()).getState();
					content[y][x] = new BcWallSign(signState.getLines());
				}
			}
			break;
		default:
			break;
		}

		return content;
	}

	/**
	 * Prüft, ob eine Selection korrekt ist.
	 *
	 * @param sel the sel
	 * @return true, if successful
	 */
	private static boolean checkSelection(final Selection sel) {
		// The selection must be one block thick along z or along x, and may be any height. A 5 by
		// 3 by 1 box passes, while a 2 by 3 by 2 box fails.
		return sel instanceof CuboidSelection && (sel.getLength() == 1 || sel.getWidth() == 1);
	}

	/**
	 * Prüft, ob eine Selection nur gleich ausgerichtete Schilder enthält.
	 *
	 * @param sel the sel
	 * @return true, if successful
	 */
	private static boolean checkSigns(final CuboidSelection sel) {
		// The first sign sets the reference facing. Any block that is not a wall sign, or any sign
		// facing another way, returns false at once.
		BlockFace face = null;

		for (int i = 0; i < sel.getWidth(); i++) {
			for (int j = 0; j < sel.getHeight(); j++) {
				for (int k = 0; k < sel.getLength(); k++) {
					Block block = sel.getWorld().getBlockAt(sel.getMinimumPoint().getBlockX() + i,
						sel.getMinimumPoint().getBlockY() + j, sel.getMinimumPoint().getBlockZ() + k);

					if (block.getType() != Material.WALL_SIGN) {
						return false;
					}

					Sign sign = (Sign) block.getState().getData();

					if (face == null) {
						face = sign.getFacing();
					} else if (face != sign.getFacing()) {
						return false;
					}
				}
			}
		}

		return true;
	}
}
