/*
 * Checks walls supplied by another plug-in through a SignWallController registered under a plug-in
 * name, here Test. pluginload passes the wall name and argument to that controller and draws the
 * returned content over the selected signs. The second half checks that the drawn display is kept
 * while the controller is unregistered and is drawn again once it registers anew.
 */
package de.bellarel.bcsignwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.bellarel.bcsignwalls.api.SignWallController;
import de.bellarel.bcsignwalls.wall.BcWallSign;
import de.bellarel.bcsignwalls.wall.SignWall;

import org.junit.jupiter.api.Test;

public class PluginWallsTest extends ServerTest {

    /** Supplies the wall "score", whose signs show the argument and their row/column. */
    private final SignWallController controller = (name, arg) -> !"score".equals(name) ? null : new SignWall() {
        @Override
        public BcWallSign[][] getContent(int width, int height) {
            BcWallSign[][] signs = new BcWallSign[height][width];
            for (int row = 0; row < height; row++) {
                for (int column = 0; column < width; column++) {
                    signs[row][column] = new BcWallSign(new String[] { arg, row + "/" + column, "", "" });
                }
            }
            return signs;
        }
    };

    @Test
    public void pluginloadDrawsARegisteredWallAndRegisteringAgainLoadsItBack() {
        run("sign 0 64 0 south", "sign 1 64 0 south", "op alice", "pos1 alice 0 64 0", "pos2 alice 1 64 0");
        assertTrue(run("as alice signwall pluginload Test score 7").contains("That plug-in has not registered any walls."));
        assertTrue(plugin().registerPluginController("Test", controller));
        assertTrue(run("as alice signwall pluginload Test other 7").contains("The plug-in has no such wall."));
        // The argument 7 fills line one and row/column fills line two, so the two-wide, one-row
        // selection gives 0/0 and 0/1.
        assertEquals("alice: [SignWalls] The plug-in wall was loaded.\n0 64 0: WALL_SIGN 7|0/0||\n1 64 0: WALL_SIGN 7|0/1||\n",
                run("as alice signwall pluginload Test score 7", "look 0 64 0", "look 1 64 0"));
        assertTrue(run("as alice signwall info", "click alice left 1 64 0").contains("Name: Test score 7\nalice: Type: plug-in wall"));

        assertTrue(plugin().unregisterPluginController("Test"));
        run("sign 0 64 0 south", "sign 1 64 0 south");
        // Both signs were blanked while unregistered, so the redraw here shows that registering
        // again draws the kept display at once.
        assertTrue(plugin().registerPluginController("Test", controller));
        assertEquals("0 64 0: WALL_SIGN 7|0/0||\n", run("look 0 64 0"));
        run("sign 1 64 0 south x");
        // updateAllDisplayWalls redraws plug-in walls too, restoring 0/1 over x.
        plugin().updateAllDisplayWalls();
        assertEquals("1 64 0: WALL_SIGN 7|0/1||\n", run("look 1 64 0"));
    }
}
