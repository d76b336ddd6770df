/*
 * Keeps the in-memory registries of custom walls, per-plugin walls, registered plugin controllers,
 * display walls and per-player pending actions, and ties them to YAML storage. onEnable creates
 * every collection and the IO object before initCore, so they exist even when the core check fails
 * and the plugin disables itself early. Only after that check passes are custom walls loaded and
 * the command executor and listener registered. Plugin walls are loaded when a controller
 * registers, and saved and dropped when it unregisters. Display walls sit both in the global list
 * and in their owning wall's list, so removal has to touch both.
 */
package de.bellarel.bcsignwalls;

import com.sk89q.worldedit.bukkit.selections.CuboidSelection;

import de.bellarel.bccore.BCCorePlugin;
import de.bellarel.bccore.command.BCCommand;
import de.bellarel.bccore.message.BCMessageHandler;
import de.bellarel.bcsignwalls.api.SignWallController;
import de.bellarel.bcsignwalls.command.SignWallsCommand;
import de.bellarel.bcsignwalls.command.SignWallsCommandExecutor;
import de.bellarel.bcsignwalls.io.yaml.SignWallsYamlIO;
import de.bellarel.bcsignwalls.wall.CustomSignWall;
import de.bellarel.bcsignwalls.wall.DisplayWall;
import de.bellarel.bcsignwalls.wall.SignWall;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public final class BCSignWallsPlugin extends BCCorePlugin {

    public static final String PREFIX = "[SignWalls] ";
    /**
     * Minimum core API handed to initCore; an older core makes onEnable disable this plugin.
     */
    private static final API_VERSION MIN_API = API_VERSION._3;
    // Custom Walls
    private ArrayList<SignWall> customWalls;
    // Plugin Walls
    private HashMap<String, HashMap<String, SignWall>> pluginWalls;
    // Registered Plugins
    private HashMap<String, SignWallController> registeredPlugins;
    // Display Walls
    private ArrayList<DisplayWall> displayWalls;
    // Pending Actions
    private HashMap<String, SignWallsCommandExecutor.ACTION> pendingActions;
    // YAML IO
    private SignWallsYamlIO signWallIO;

    @Override
    public void onEnable() {
        customWalls = new ArrayList<>();
        pluginWalls = new HashMap<>();
        displayWalls = new ArrayList<>();
        pendingActions = new HashMap<>();
        registeredPlugins = new HashMap<>();
        signWallIO = new SignWallsYamlIO(this, "signwalls");

        // When initCore returns false, the plugin disables itself and returns before loading
        // walls, the command or the listener; the message language comes from the config key
        // "language".
        if (!initCore("BellaRel SignWalls", new BCMessageHandler(this, getConfig().getString("language"), PREFIX, ChatColor.GOLD, ChatColor.AQUA, ChatColor.GREEN, ChatColor.RED, ChatColor.AQUA), MIN_API)) {
            getServer().getPluginManager().disablePlugin(this);
            System.out.println("Minimum bcCore version could not be found - disabling bcSignWalls.");
            return;
        }

        // Load Custom Walls
        signWallIO.loadCustomWalls();

        // Command
        setCommandExecutor(new SignWallsCommandExecutor(this, new BCCommand[][]{SignWallsCommand.values()}));

        // Listener
        getServer().getPluginManager().registerEvents(new SignWallsListener(this), this);
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    /**
     * Writes the custom walls, then makes one save call per plugin still in pluginWalls;
     * unregistered plugins are already gone from the map because unregisterPluginController saves
     * and removes them.
     */
    public void saveAll() {
        // Custom Walls
        signWallIO.saveCustomWalls(customWalls);

        // Plugin Walls
        for (String plugin : pluginWalls.keySet()) {
            signWallIO.savePluginWalls(plugin, pluginWalls.get(plugin));
        }
    }

    /**
     * The new wall is refreshed at once instead of waiting for the next updateAllDisplayWalls
     * call.
     */
    public void addDisplayWall(DisplayWall w) {
        this.displayWalls.add(w);
        w.forceUpdate();
    }

    public void addCustomWall(CustomSignWall w) {
        this.customWalls.add(w);
    }

    public CustomSignWall findCustomWall(String name) {
        for (SignWall w : customWalls) {
            // The cast expects every entry of customWalls to be a CustomSignWall; the first name
            // match wins, null means no match, and a null name throws here.
            if (name.equals(((CustomSignWall) w).getName())) {
                return (CustomSignWall) w;
            }
        }
        return null;
    }

    /**
     * Detaching the display walls from the global list first means findDisplayWall and
     * updateAllDisplayWalls no longer reach them once the wall is gone.
     */
    public void removeCustomWall(CustomSignWall w) {
        for (DisplayWall dw : w.getDisplayWalls()) {
            displayWalls.remove(dw);
        }
        customWalls.remove(w);
    }

    public boolean isPluginRegistered(String plugin) {
        return registeredPlugins.containsKey(plugin);
    }

    public HashMap<String, SignWall> getPluginWalls(String plugin) {
        return pluginWalls.get(plugin);
    }

    public SignWallController getSignWallController(String plugin) {
        return registeredPlugins.get(plugin);
    }

    public void updateAllDisplayWalls() {
        for (DisplayWall dw : displayWalls) {
            dw.forceUpdate();
        }
    }

    /**
     * A taken name returns false and changes nothing; otherwise the controller is stored, an empty
     * wall map is ensured, and the saved walls for that plugin are loaded.
     */
    public boolean registerPluginController(String pluginName, SignWallController controller) {
        if (registeredPlugins.containsKey(pluginName)) {
            return false;
        }
        registeredPlugins.put(pluginName, controller);
        if (!pluginWalls.containsKey(pluginName)) {
            pluginWalls.put(pluginName, new HashMap<>());
        }
        signWallIO.loadPluginWalls(pluginName);
        return true;
    }

    /**
     * The walls are saved before their map is removed, so unregistering keeps them on disk for a
     * later registration.
     */
    public boolean unregisterPluginController(String pluginName) {
        if (!registeredPlugins.containsKey(pluginName)) {
            return false;
        }
        registeredPlugins.remove(pluginName);
        if (pluginWalls.containsKey(pluginName)) {
            signWallIO.savePluginWalls(pluginName, pluginWalls.get(pluginName));
            pluginWalls.remove(pluginName);
        }
        return true;
    }

    /**
     * Linear scan that returns the first display wall whose area contains l, or null.
     */
    public DisplayWall findDisplayWall(Location l) {
        for (DisplayWall dw : displayWalls) {
            if (dw.containsLocation(l)) {
                return dw;
            }
        }
        return null;
    }

    /**
     * Removes the wall from both the global list and its owner's list, so the two stay in step.
     */
    public void removeDisplayWall(DisplayWall dw) {
        displayWalls.remove(dw);
        dw.getMyWall().getDisplayWalls().remove(dw);
    }

    public void cleanUpDisplayWalls(CommandSender sender) {
        int found = displayWalls.size(), deleted = 0;

        // Runs backward because removeDisplayWall shrinks displayWalls during the loop; with three
        // walls, removing index 2 leaves indices 0 and 1 pointing at the same walls.
        for (int i = displayWalls.size() - 1; i >= 0; i--) {
            DisplayWall dw = displayWalls.get(i);
            CuboidSelection cs = new CuboidSelection(dw.getMaxLoc().getWorld(), dw.getMinLoc(), dw.getMaxLoc());
            boolean foundSign = false;

            // Visits each block of the cuboid between the min and max corners, so a 2×3×1 wall
            // checks up to 6 blocks. The break only leaves the innermost loop, so the !foundSign
            // tests stop the outer two.
            for (int xo = 0; xo < cs.getWidth() && !foundSign; xo++) {
                for (int yo = 0; yo < cs.getHeight() && !foundSign; yo++) {
                    for (int zo = 0; zo < cs.getLength() && !foundSign; zo++) {
                        Location l = new Location(cs.getWorld(), dw.getMinLoc().getBlockX() + xo, dw.getMinLoc().getBlockY() + yo,
                                dw.getMinLoc().getBlockZ() + zo);

                        if (l.getBlock().getType() == Material.SIGN || l.getBlock().getType() == Material.SIGN_POST
                                || l.getBlock().getType() == Material.WALL_SIGN) {
                            foundSign = true;
                            break;
                        }
                    }
                }
            }

            // A wall with no sign block left in its area is removed. found is the count before
            // cleanup and deleted is the number removed.
            if (!foundSign) {
                deleted++;
                removeDisplayWall(dw);
            }
        }

        saveAll();
        getMessageHandler().sendInfoMsg(SignWallsMessage.CLEANUP_RESULT, sender, new String[]{found + "", deleted + ""});
    }

    public HashMap<String, SignWallsCommandExecutor.ACTION> getPendingActions() {
        return pendingActions;
    }

    public SignWallsYamlIO getSignWallIO() {
        return signWallIO;
    }

}
