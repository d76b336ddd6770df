/*
 * Drives the plug-in's /signwall subcommands through console lines of the test server and checks
 * the printed replies and the sign text that look prints, the four lines joined by |. Most tests
 * start from createLobby, the two-sign wall lobby. Many then load it onto a row of three signs at
 * y 70, so one wall has two displays. Subcommands that act on a sign wait for the player's next
 * click, so a click line follows them.
 */
package de.bellarel.bcsignwalls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

public class CommandsTest extends ServerTest {

    /** Loads lobby onto three south-facing signs in a row at y 70, x 0 to 2. */
    private String loadLobbyOnThree() {
        // The selection is three signs wide while lobby's content is two by one, so with the
        // default LEFT and TOP alignment the third sign stays empty.
        return run("sign 0 70 0 south", "sign 1 70 0 south", "sign 2 70 0 south", "pos1 alice 0 70 0", "pos2 alice 2 70 0",
                "as alice signwall load lobby");
    }

    @Test
    public void theExecutorRefusesWrongUse() {
        createLobby();
        // The refusals cover an unknown subcommand, console use of a player-only subcommand, bob
        // without op, and too few or too many arguments.
        assertTrue(run("as alice signwall nothing").contains("alice: [SignWalls] Unknown command. Type /signwall for a list of commands."));
        assertTrue(run("signwall load lobby").contains("CONSOLE: [SignWalls] Only a player can use this command."));
        assertTrue(run("as bob signwall load lobby").contains("bob: [SignWalls] You don't have permission to use this command."));
        assertTrue(run("as alice signwall load").contains("alice: [SignWalls] Usage: /signwall load <name>"));
        assertTrue(run("as alice signwall load lobby x").contains("alice: [SignWalls] Usage: /signwall load <name>"));
        // With no subcommand bob gets only the display name, because he may use none of the listed
        // subcommands.
        assertEquals("bob: BellaRel SignWalls\n", run("as bob signwall"));
    }

    @Test
    public void createKeepsTheTextOnTheSigns() {
        assertTrue(createLobby().contains("alice: [SignWalls] The wall was created."));
        // Creating a wall leaves the signs' own text in place, with empty third and fourth lines.
        assertEquals("0 64 0: WALL_SIGN A|B||\n1 64 0: WALL_SIGN C|D||\n", run("look 0 64 0", "look 1 64 0"));
    }

    @Test
    public void selectionChecksRefuseBadSelections() {
        // Before any selection alice gets the WorldEdit hint. The later cases reuse the selection
        // 0 64 0 to 1 64 0 that createLobby set.
        assertTrue(run("op alice", "as alice signwall create x").contains("Select the signs with WorldEdit first."));
        createLobby();
        assertTrue(run("as alice signwall create lobby").contains("A wall of that name already exists."));
        assertTrue(run("as alice signwall create x").contains("Some of these signs already belong to another wall."));
        // Moving pos2 to z 1 makes the box two deep, two by one by two.
        assertTrue(run("pos2 alice 1 64 1", "as alice signwall create x").contains("The selection must be one block thick."));
        // No sign is placed at 6 64 0, so the box from 5 64 0 fails the sign check.
        assertTrue(run("sign 5 64 0 south", "pos1 alice 5 64 0", "pos2 alice 6 64 0", "as alice signwall create x")
                .contains("All blocks must be wall signs facing the same way."));
        // A north-facing sign beside the south-facing one fails the same check.
        assertTrue(run("sign 6 64 0 north", "as alice signwall create x").contains("All blocks must be wall signs facing the same way."));
    }

    @Test
    public void recreateShowsTheNewTextEverywhereAndKeepsTheAlignment() {
        createLobby();
        loadLobbyOnThree();
        // RIGHT is set before recreate. With the new one-sign content X, the sign lands in the
        // last column of each display: x 1 on the two-wide original and x 2 on the three-wide
        // display, so the alignment survives recreate.
        String out = run("signwall halign lobby right", "sign 0 50 0 south X", "pos1 alice 0 50 0", "pos2 alice 0 50 0",
                "as alice signwall recreate nothing", "as alice signwall recreate lobby", "look 0 64 0", "look 1 64 0", "look 2 70 0");
        assertTrue(out.contains("alice: [SignWalls] There is no wall named nothing."), out);
        assertTrue(out.contains("The wall was recreated.\n0 64 0: WALL_SIGN |||\n1 64 0: WALL_SIGN X|||\n2 70 0: WALL_SIGN X|||"), out);
        // Sign 3 70 0 becomes wall other. Moving pos1 to 2 70 0 makes the selection 2 to 3 70 0,
        // which covers it, so recreating lobby is refused, and info on 2 70 0 still names lobby.
        out = run("sign 3 70 0 south", "pos1 alice 3 70 0", "pos2 alice 3 70 0", "as alice signwall create other", "pos1 alice 2 70 0",
                "as alice signwall recreate lobby", "as alice signwall info", "click alice left 2 70 0");
        assertTrue(out.contains("Some of these signs already belong to another wall.") && out.contains("Name: lobby"), out);
    }

    @Test
    public void alignmentsMoveTheTextOnALargerArea() {
        createLobby();
        run("sign 0 71 0 south", "sign 1 71 0 south", "sign 2 71 0 south");
        loadLobbyOnThree();
        // Under RIGHT the two-sign content takes the last two of three columns, x 1 and x 2, at y
        // 70, and 0 71 0 stays empty. middle and up are not enum names, so the console gets the
        // valid ones.
        String out = run("pos1 alice 0 71 0", "as alice signwall halign lobby right", "as alice signwall valign lobby bottom",
                "look 0 71 0", "look 1 70 0", "look 2 70 0", "signwall halign lobby middle", "signwall valign lobby up");
        assertTrue(out.contains("0 71 0: WALL_SIGN |||\n1 70 0: WALL_SIGN A|B||\n2 70 0: WALL_SIGN C|D||"), out);
        assertTrue(out.contains("CONSOLE: [SignWalls] Invalid alignment, use LEFT, CENTER or RIGHT."), out);
        assertTrue(out.contains("CONSOLE: [SignWalls] Invalid alignment, use TOP, CENTER or BOTTOM."), out);
    }

    @Test
    public void loadPadsWithEmptySigns() {
        createLobby();
        assertTrue(loadLobbyOnThree().contains("The wall was loaded."));
        // Content two wide on a three-wide display is padded on the right with an empty sign.
        assertEquals("0 70 0: WALL_SIGN A|B||\n1 70 0: WALL_SIGN C|D||\n2 70 0: WALL_SIGN |||\n",
                run("look 0 70 0", "look 1 70 0", "look 2 70 0"));
    }

    @Test
    public void infoShowsTheClickedWall() {
        createLobby();
        loadLobbyOnThree();
        // 2 70 0 is a padding sign of the second display, yet the click still finds lobby with its
        // 2 by 1 content and the default alignments.
        String out = run("as alice signwall info", "click alice right 2 70 0");
        assertTrue(out.contains("Name: lobby\nalice: Type: custom wall\nalice: Content width: 2\nalice: Content height: 1\n"
                + "alice: Horizontal alignment: LEFT\nalice: Vertical alignment: TOP"), out);
    }

    @Test
    public void signinfoShowsTheLinesAndCommands() {
        createLobby();
        // The lines come from the clicked sign C|D. A wall made from plain signs starts with no
        // commands, so only the dash line follows.
        String out = run("as alice signwall signinfo", "click alice left 1 64 0");
        assertTrue(out.contains("Sign - info\nalice: Line 1: C\nalice: Line 2: D\nalice: Line 3: \nalice: Line 4: \nalice: Commands:\nalice:  -"), out);
    }

    @Test
    public void addcommandAndRemovecommandChangeTheClickedSign() {
        createLobby();
        // The leading slash is dropped, so adding say hello there again is a duplicate, and
        // signinfo lists it without the slash.
        String out = run("as alice signwall addcommand /say hello there", "click alice left 0 64 0",
                "as alice signwall addcommand say hello there", "click alice left 0 64 0", "as alice signwall signinfo",
                "click alice left 0 64 0");
        assertTrue(out.contains("The command was added.") && out.contains("The sign already has this command."), out);
        assertTrue(out.contains("alice:  - say hello there"), out);
        out = run("as alice signwall removecommand say hello there", "click alice left 0 64 0",
                "as alice signwall removecommand say hello there", "click alice left 0 64 0");
        assertTrue(out.contains("The command was removed.") && out.contains("The sign has no such command."), out);
    }

    @Test
    public void aClickRunsTheSignsCommandsOnlyWithPermission() {
        createLobby();
        // Alice stores signwall reload on 0 64 0, then the text is overwritten with changed, so
        // the redraw shows whether the command ran.
        run("as alice signwall addcommand signwall reload", "click alice left 0 64 0", "sign 0 64 0 south changed");
        // bob lacks permission, so his click leaves changed in place.
        assertEquals("0 64 0: WALL_SIGN changed|||\n", run("click bob right 0 64 0", "look 0 64 0"));
        // Alice's click runs the command as her, printing its reply and restoring A|B.
        assertEquals("alice: [SignWalls] All walls were drawn again.\n0 64 0: WALL_SIGN A|B||\n", run("click alice right 0 64 0", "look 0 64 0"));
    }

    @Test
    public void aClickElsewhereCancelsAWaitingAction() {
        createLobby();
        // A click on a sign outside any wall, or on a block at 0 0 0, cancels the pending destroy
        // or info. The later click then prints nothing, so nothing was left waiting.
        assertTrue(run("as alice signwall destroy", "sign 9 64 0 south", "click alice left 9 64 0").contains("The action was cancelled."));
        assertTrue(run("as alice signwall info", "click alice left 0 0 0").contains("The action was cancelled."));
        assertEquals("", run("click alice left 0 64 0"));
    }

    @Test
    public void destroyRemovesTheClickedDisplayOnly() {
        createLobby();
        loadLobbyOnThree();
        // Destroy removes only the y 70 display. A click there then finds no wall, while the signs
        // at y 64 still belong to lobby.
        assertTrue(run("as alice signwall destroy", "click alice left 1 70 0").contains("The wall display was removed."));
        assertTrue(run("as alice signwall info", "click alice left 1 70 0").contains("The action was cancelled."));
        assertTrue(run("as alice signwall info", "click alice left 1 64 0").contains("Name: lobby"));
    }

    @Test
    public void deleteAtTheConsoleRemovesTheWallForGood() throws Exception {
        createLobby();
        loadLobbyOnThree();
        // Delete works from the console without a click. After a server reload the name is gone
        // and the storage file no longer contains it.
        assertEquals("CONSOLE: [SignWalls] The wall was deleted.\n", run("signwall delete lobby"));
        assertTrue(run("as alice signwall info", "click alice left 1 70 0").contains("The action was cancelled."));
        String out = run("reload", "as alice signwall load lobby");
        assertTrue(out.contains("There is no wall named lobby."), out);
        assertFalse(new String(Files.readAllBytes(new File(dir, "plugins/SignWalls/signwalls.yml").toPath())).contains("lobby"));
    }

    @Test
    public void cleanupRemovesDisplaysWithoutSigns() {
        createLobby();
        loadLobbyOnThree();
        // Breaking the three y 70 signs leaves one of lobby's two displays without signs. Cleanup
        // removes that display, so a new sign placed there belongs to no wall.
        String out = run("break 0 70 0", "break 1 70 0", "break 2 70 0", "signwall cleanup", "as alice signwall info",
                "sign 1 70 0 south", "click alice left 1 70 0");
        assertTrue(out.contains("CONSOLE: [SignWalls] 2 wall displays checked, 1 removed."), out);
        assertTrue(out.contains("The action was cancelled."), out);
    }

    @Test
    public void reloadDrawsChangedSignsAgain() {
        createLobby();
        loadLobbyOnThree();
        // Reload redraws from the stored content, undoing edits to the signs. The named form
        // covers lobby's displays, the bare form every wall, and an unknown name is refused.
        String out = run("sign 0 64 0 south x", "sign 0 70 0 south y", "as alice signwall reload lobby", "look 0 64 0", "look 0 70 0",
                "sign 0 70 0 south z", "signwall reload", "look 0 70 0", "signwall reload nothing");
        assertTrue(out.contains("The wall lobby was drawn again.\n0 64 0: WALL_SIGN A|B||\n0 70 0: WALL_SIGN A|B||"), out);
        assertTrue(out.contains("All walls were drawn again.\n0 70 0: WALL_SIGN A|B||"), out);
        assertTrue(out.contains("There is no wall named nothing."), out);
    }

    @Test
    public void wallsAlignmentsCommandsAndDisplaysLastAfterAReload() {
        createLobby();
        loadLobbyOnThree();
        run("signwall halign lobby right", "as alice signwall addcommand signwall reload", "click alice left 1 64 0");
        // After a server reload, 0 70 0 is still empty under RIGHT, the stored command still runs
        // on a right click, and its redraw writes C|D over the x at 2 70 0.
        String out = run("reload", "sign 2 70 0 south x", "look 0 70 0", "click alice right 1 64 0", "look 2 70 0",
                "as alice signwall info", "click alice left 2 70 0");
        assertTrue(out.contains("0 70 0: WALL_SIGN |||\nalice: [SignWalls] All walls were drawn again.\n2 70 0: WALL_SIGN C|D||"), out);
        assertTrue(out.contains("Horizontal alignment: RIGHT"), out);
    }
}
