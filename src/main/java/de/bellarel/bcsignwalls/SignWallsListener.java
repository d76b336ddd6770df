/*
 * Routes block clicks on wall signs into the wall system. A left or right click on a wall sign
 * inside a known display wall does one of two things, passing the content last shown at that sign.
 * If the player has a pending action, it runs that action and clears it; otherwise it handles the
 * click as a normal one. Any other block click by a player with a pending action aborts the action
 * and tells the player. Pending actions are keyed by player name.
 */
package de.bellarel.bcsignwalls;

import de.bellarel.bcsignwalls.wall.DisplayWall;
import de.bellarel.bcsignwalls.wall.SignWallManager;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignWallsListener implements Listener {

    private final BCSignWallsPlugin plugin;

    public SignWallsListener(BCSignWallsPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        boolean checkPendingAction = false;

        // Clicks on air and physical actions skip everything, so they neither run nor abort a
        // pending action.
        if (e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (e.getClickedBlock() != null && e.getClickedBlock().getType() == Material.WALL_SIGN) {
                DisplayWall dw = plugin.findDisplayWall(e.getClickedBlock().getLocation());

                if (dw != null) {
                    if (plugin.getPendingActions().containsKey(e.getPlayer().getName())) {
                        SignWallManager.handlePendingAction(plugin, e.getPlayer(), plugin.getPendingActions().get(e.getPlayer().getName()), dw, dw.getLastContent().get(e.getClickedBlock().getLocation()));
                        // Removed after handling, so a pending action runs only once.
                        plugin.getPendingActions().remove(e.getPlayer().getName());
                    } else {
                        SignWallManager.handleClick(plugin, e.getPlayer(), dw.getLastContent().get(e.getClickedBlock().getLocation()));
                    }

                    // Cancelling the event stops the normal block interaction for a click that the
                    // wall consumed.
                    e.setCancelled(true);
                } else {
                    checkPendingAction = true;
                }
            } else {
                checkPendingAction = true;
            }

            // Any other click aborts a pending action
            if (checkPendingAction && plugin.getPendingActions().containsKey(e.getPlayer().getName())) {
                plugin.getPendingActions().remove(e.getPlayer().getName());
                plugin.getMessageHandler().sendInfoMsg(SignWallsMessage.ACTION_CANCELLED, e.getPlayer(), new String[0]);
                e.setCancelled(true);
            }
        }
    }

}
