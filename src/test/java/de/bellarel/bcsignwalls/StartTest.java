/*
 * Checks that both command labels, signwall and bcwall, list the subcommands when given none. Also
 * checks that a wall loaded onto new signs through bcwall is drawn again from storage after a
 * server reload, replacing the x and y written over it.
 */
package de.bellarel.bcsignwalls;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class StartTest extends ServerTest {

    @Test
    public void bothCommandsListTheCommandsAndAStoredWallIsDrawnAfterReload() {
        assertTrue(run("signwall").contains("/signwall create <name> - Turns the selected wall signs into a new wall."));
        assertTrue(run("bcwall").contains("/signwall cleanup - Removes wall displays whose signs are all gone."));

        createLobby();
        String out = run("sign 0 70 0 south", "sign 1 70 0 south", "pos1 alice 0 70 0", "pos2 alice 1 70 0",
                "as alice bcwall load lobby", "sign 0 70 0 south x", "sign 1 70 0 south y", "reload", "look 0 70 0",
                "look 1 70 0");
        assertTrue(out.contains("alice: [SignWalls] The wall was loaded."), out);
        assertTrue(out.contains("0 70 0: WALL_SIGN A|B||\n1 70 0: WALL_SIGN C|D||"), out);
    }
}
